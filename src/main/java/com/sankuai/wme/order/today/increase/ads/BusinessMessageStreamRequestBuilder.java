/*
 * Retrofit declaration of a body-less POST to the merchant message stream endpoint, returning the
 * raw string response as an Rx Observable.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface BusinessMessageStreamRequestBuilder {

    @POST("api/poi/v5/message/stream")
    Observable<StringResponse> request();

}
