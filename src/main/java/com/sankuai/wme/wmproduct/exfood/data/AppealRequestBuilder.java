/*
 * Declares a form-encoded POST to the product appeal endpoint that sends one picture URL as the
 * picUrl field and returns an untyped BaseResponse through an Observable.
 */
package com.sankuai.wme.wmproduct.exfood.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface AppealRequestBuilder {

    @FormUrlEncoded
    @POST("api/product/appeal")
    Observable<BaseResponse> request(@Field("picUrl") String picUrl);
}
