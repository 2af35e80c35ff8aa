/*
 * Retrofit call that POSTs the given map as url-encoded form fields, one field per entry, to the
 * logo gallery endpoint. It emits the parsed LogoCategoriesPicsResponse through an RxJava
 * Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

public interface LogoCategoriesPicsService {
    @FormUrlEncoded
    @POST("api/poi/v5/logo/gallery")
    rx.Observable<LogoCategoriesPicsResponse> getObservable(@FieldMap Map<String, String> map);
}
