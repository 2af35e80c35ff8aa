/*
 * Retrofit call that sends an empty POST to the category endpoint and emits the parsed
 * LogoCategoriesListResponse through an RxJava Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import com.sankuai.meituan.retrofit2.http.POST;

public interface LogoCategoriesListService {
    @POST("api/poi/v5/logo/category")
    rx.Observable<LogoCategoriesListResponse> getObservable();
}
