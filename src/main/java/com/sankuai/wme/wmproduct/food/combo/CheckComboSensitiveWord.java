/*
 * Declares a Retrofit-style service whose single call posts form-encoded fields to the
 * sensitive-word endpoint and emits the response through an RxJava Observable.
 */
package com.sankuai.wme.wmproduct.food.combo;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public interface CheckComboSensitiveWord {

    /**
     * Each map entry is sent as one form field. The data class shares this interface's simple
     * name, which is why it is written fully qualified.
     */
    @FormUrlEncoded
    @POST("/api/product/sensitiveWord")
    Observable<BaseResponse<ArrayList<com.sankuai.wme.wmproduct.food.data.CheckComboSensitiveWord>>> checkComboWord(@FieldMap Map<String, String> paramsMap);

}
