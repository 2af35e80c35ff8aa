/*
 * Declares a Retrofit call that sends a form-encoded POST to api/product/deleteTag with the given
 * tagId and delivers the parsed BaseResponse through an RxJava Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.model;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface DeleteFoodCategoryRequestBuilder {
    @POST("api/product/deleteTag")
    @FormUrlEncoded
    Observable<BaseResponse> request(@Field("tagId") long tagId);
}
