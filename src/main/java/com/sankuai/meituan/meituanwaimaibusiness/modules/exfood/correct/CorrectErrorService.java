/*
 * Retrofit interface for sending a product correction: saveCorrect posts the map as form-encoded
 * fields to the retail save endpoint and emits the parsed GetRetailSpuResponse through an RxJava
 * Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.correct;

import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service.GetRetailSpuResponse;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface CorrectErrorService {

    @POST("api/retail/saveCorrectProduct")
    @FormUrlEncoded
    Observable<GetRetailSpuResponse> saveCorrect(@FieldMap Map<String, String> map);
}
