/*
 * Fetches one extracted category by posting its tagId as a form field to the getTag endpoint; the
 * reply is parsed into a WmProductTagVo inside BaseResponse and emitted through an Observable.
 */
package com.sankuai.wme.wmproduct.exfood.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import rx.Observable;

/**
 * 获得抽取类目
 */
public interface GetDetailFoodCategoryRequestBuilder {

    @FormUrlEncoded
    @POST("api/product/getTag")
    Observable<BaseResponse<WmProductTagVo>> request(@Field("tagId") long tagId);
}
