/*
 * Declares the POST call that fetches the logo category list, delivered as an RxJava Observable.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface LogoCategoriesListService {
    @POST("api/poi/v5/logo/category")
    Observable<LogoCategoriesListResponse> getObservable();
}
