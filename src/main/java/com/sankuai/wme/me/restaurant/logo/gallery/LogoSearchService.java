/*
 * Declares the form-encoded POST that sends the logo search parameters as fields and returns the
 * parsed response as an Rx Observable.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface LogoSearchService {
    @FormUrlEncoded
    @POST("api/poi/v5/logo/search")
    Observable<LogoCategoriesPicsResponse> getObservable(@FieldMap Map<String, String> keyMap);
}
