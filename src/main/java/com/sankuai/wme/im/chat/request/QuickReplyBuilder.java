package com.sankuai.wme.im.chat.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.im.view.generalMsg.bean.IMQuickReplyItem;

import java.util.List;

import rx.Observable;

/**
 * Reads and saves the quick replies, as IMApi's request methods call them (for SessionRepository).
 * Their server paths are not in the sources: the paths are written after the method names.
 */
public interface QuickReplyBuilder {

    @POST("quickReplyInfo")
    Observable<BaseResponse<List<IMQuickReplyItem.QuickReply>>> quickReplyInfo();

    /** jsonData is the whole quick reply list as JSON text. */
    @FormUrlEncoded
    @POST("saveQuickReply")
    Observable<StringResponse> saveQuickReply(@Field("jsonData") String jsonData);
}
