/*
 * Declares a form-encoded POST to the logo search endpoint. Its fields come from the given map,
 * and the parsed LogoCategoriesPicsResponse is emitted as an Rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface LogoSearchService {
    @FormUrlEncoded
    @POST("api/poi/v5/logo/search")
    public Observable<LogoCategoriesPicsResponse> getObservable(@FieldMap Map<String,String> body);

}
