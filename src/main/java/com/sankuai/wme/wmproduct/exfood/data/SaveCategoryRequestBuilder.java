/*
 * Saves a category by posting it as the single form field tagVo, which the caller must already
 * have turned into a string; the response carries no typed payload.
 */
package com.sankuai.wme.wmproduct.exfood.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface SaveCategoryRequestBuilder {
    @FormUrlEncoded
    @POST("api/product/saveTag")
    Observable<BaseResponse> request(@Field("tagVo") String tag);
}
