/*
 * Declares a service with one POST without fields to the safe-card info path, returning the reply
 * as a raw string.
 */
package com.sankuai.wme.printer.api;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface SafeCardService {

    @POST("api/poi/safeCard/getInfo")
    Observable<StringResponse> request();

}
