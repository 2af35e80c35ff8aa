/*
 * Retrofit-style service declaration. request posts the whole tag as a single string form field,
 * tagVo, to api/product/saveTag and returns an untyped BaseResponse through an rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface SaveCategoryRequestBuilder {
    @FormUrlEncoded
    @POST("api/product/saveTag")
    Observable<BaseResponse> request(@Field("tagVo") String tagVo);
}
