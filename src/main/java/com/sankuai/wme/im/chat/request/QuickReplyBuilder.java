package com.sankuai.wme.im.chat.request;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.im.view.generalMsg.bean.IMQuickReplyItem;

import java.util.List;

import rx.Observable;

/**
 * Reads and saves the quick replies, as IMApi's request methods call them. Their server paths are
 * not in the sources, so none is given here; no code calls those IMApi methods.
 */
public interface QuickReplyBuilder {

    Observable<BaseResponse<List<IMQuickReplyItem.QuickReply>>> quickReplyInfo();

    /** jsonData is the whole quick reply list as JSON text. */
    Observable<StringResponse> saveQuickReply(String jsonData);
}
