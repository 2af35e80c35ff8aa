package com.sankuai.wme.im.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;

import rx.Observable;

/**
 * Whether the shop may chat with a customer (uuid, wmUserId, orderViewId), before a chat opens.
 */
public interface IMConditionRequestBuilder {

    @FormUrlEncoded
    @POST("api/instant/message/condition")
    Observable<IMConditionResponse> request(@FieldMap HashMap<String, String> params);
}
