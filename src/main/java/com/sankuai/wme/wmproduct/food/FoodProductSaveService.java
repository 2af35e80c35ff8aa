/*
 * Declares the product save request: a form-encoded POST to api/product/saveSpu where each params
 * entry becomes one form field, answered by a BaseResponse that wraps a BoxFeeConfig.
 */
package com.sankuai.wme.wmproduct.food;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;

import java.util.HashMap;

import rx.Observable;

public interface FoodProductSaveService {

    @FormUrlEncoded
    @POST("api/product/saveSpu")
    Observable<BaseResponse<BoxFeeConfig>> request(@FieldMap HashMap<String, String> params);

}
