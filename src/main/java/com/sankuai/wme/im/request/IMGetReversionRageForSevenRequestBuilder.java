/*
 * Retrofit-style interface with one parameterless POST whose reply is parsed into
 * IMGetReversionRageForSevenResponse.
 */
package com.sankuai.wme.im.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface IMGetReversionRageForSevenRequestBuilder {

    @POST("api/poi/getReversionRateForSeven")
    Observable<IMGetReversionRageForSevenResponse> getReversionRageForSeven();
}
