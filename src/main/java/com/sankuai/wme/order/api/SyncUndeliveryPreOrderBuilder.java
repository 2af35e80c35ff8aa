/*
 * Declares a form-encoded POST to the unDeliver orders path, sending the map as form fields and
 * returning the reply as a StringResponse.
 */
package com.sankuai.wme.order.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.HashMap;

import rx.Observable;

public interface SyncUndeliveryPreOrderBuilder {
    @FormUrlEncoded
    @POST("api/order/v5/unDeliver/orders")
    Observable<StringResponse> request(@FieldMap HashMap<String, String> map);
}
