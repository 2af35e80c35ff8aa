package com.sankuai.wme.im.setting;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retail.domain.bean.AutoSendBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

/**
 * Form-encoded POST with msgType in the body. The reply holds a list of AutoSendBean entries.
 */
public interface RetailAutoReplyService {
    @FormUrlEncoded
    @POST("api/retail/instant/message/autosend/switch/get")
    Observable<BaseResponse<List<AutoSendBean>>> get(@Field("msgType") String str);
}
