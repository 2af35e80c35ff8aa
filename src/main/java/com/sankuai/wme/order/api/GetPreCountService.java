/*
 * Declares a form-encoded POST whose full URL is supplied on each call through @Url, sending the
 * map as form fields and parsing the reply into OrderUndeliveryCountResponse.
 */
package com.sankuai.wme.order.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

public interface GetPreCountService {

    @FormUrlEncoded
    @POST
    Observable<OrderUndeliveryCountResponse> getPreCount(@Url String url, @FieldMap Map<String, String> map);
}
