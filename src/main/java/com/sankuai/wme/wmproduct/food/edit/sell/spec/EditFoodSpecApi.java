/*
 * Declares a form-encoded POST that sends skuId as a single field and yields a BaseResponse
 * carrying a String.
 */
package com.sankuai.wme.wmproduct.food.edit.sell.spec;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface EditFoodSpecApi {
    @POST("/api/product/deleteSpec")
    @FormUrlEncoded
    Observable<BaseResponse<String>> canDeleteSpec(@Field("skuId") long skuId);
}
