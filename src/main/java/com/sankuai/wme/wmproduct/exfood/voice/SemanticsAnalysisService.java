/*
 * Retrofit service with one form-encoded POST to the food-name correction endpoint. Each map entry
 * becomes a form field, and the result arrives as an Rx Observable.
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface SemanticsAnalysisService {

    @FormUrlEncoded
    @POST("api/product/correct/foodName")
    Observable<SemanticsAnalysisResponse> getParams(@FieldMap Map<String, String> params);
}
