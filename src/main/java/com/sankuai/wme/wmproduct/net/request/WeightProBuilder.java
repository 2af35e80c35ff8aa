/*
 * Declares a form-encoded POST call that sends productName and emits a BaseResponse wrapping
 * WeightProData.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.food.edit.weight.WeightProData;

import rx.Observable;

public interface WeightProBuilder {

    /**
     * The name is sent in the form body under the key productName, not in the URL.
     */
    @FormUrlEncoded
    @POST("/api/product/getMust")
    Observable<BaseResponse<WeightProData>> weightPro(
            @Field("productName") String productName
    );
}
