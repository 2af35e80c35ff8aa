/*
 * Retrofit-style service declaration. request posts tagId as a form-encoded field to
 * api/product/getTag and delivers the tag's details as a WmProductTagVo inside a BaseResponse,
 * through an rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface GetDetailFoodCategoryRequestBuilder {
    @FormUrlEncoded
    @POST("api/product/getTag")
    Observable<BaseResponse<WmProductTagVo>> request(@Field("tagId") long tagId);
}
