/*
 * Declares the form-encoded POST call for logo gallery pictures; each entry of the caller's map is
 * sent as one form field.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface LogoCategoriesPicsService {
    @POST("api/poi/v5/logo/gallery")
    @FormUrlEncoded
    Observable<LogoCategoriesPicsResponse> getObservable(@FieldMap Map<String, String> map);
}
