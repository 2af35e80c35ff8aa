/*
 * Declares a form-encoded POST that puts products on or off sale. It sends the SPU ids and the
 * target sellStatus as string fields and returns a StringResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

/**
 * 设置菜品上下架
 */
public interface SetFoodUpDownBuilder {

    @POST("api/product/setSpuSell")
    @FormUrlEncoded
    Observable<StringResponse> request(@Field("spuIds")String productSpuIds,@Field("sellStatus")String sellStatus);
}
