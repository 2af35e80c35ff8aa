/*
 * Retrofit service: getParams posts each map entry as a form-encoded field to
 * api/product/correct/foodName and emits the parsed SemanticsAnalysisResponse once subscribed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.voice;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface SemanticsAnalysisService {
    @FormUrlEncoded
    @POST("api/product/correct/foodName")
    Observable<SemanticsAnalysisResponse> getParams(@FieldMap Map<String, String> map);
}
