/*
 * Declares one form POST where both the URL and every field key come from the caller, and the
 * reply is read as a StringResponse.
 */
package com.sankuai.wme.order.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.Map;

import rx.Observable;

public interface SyncUndeliveryOrderService {

    /**
     * 历史订单同步
     */
    @FormUrlEncoded
    @POST
    Observable<StringResponse> syncOrder(@Url String url, @FieldMap Map<String, String> earliestOfflineTime);
}
