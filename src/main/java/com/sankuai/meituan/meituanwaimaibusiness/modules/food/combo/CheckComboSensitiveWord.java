/*
 * Service that posts any given form fields to the sensitive-word endpoint and emits the parsed
 * list of check results.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public interface CheckComboSensitiveWord {
    /**
     * The result element is the CheckComboSensitiveWord data class from the wmproduct package,
     * written fully qualified because this interface has the same simple name.
     */
    @POST("/api/product/sensitiveWord")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<com.sankuai.wme.wmproduct.food.data.CheckComboSensitiveWord>>>
        checkComboWord(@FieldMap Map<String, String> params);
}
