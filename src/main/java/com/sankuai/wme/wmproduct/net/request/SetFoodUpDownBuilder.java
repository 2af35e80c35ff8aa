/*
 * Declares a form-encoded POST that sets one sell status on the products in a spuIds string; both
 * values go as text and the reply is a StringResponse.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface SetFoodUpDownBuilder {
    @FormUrlEncoded
    @POST("api/product/setSpuSell")
    Observable<StringResponse> request(@Field("spuIds") String spuIds,
                                       @Field("sellStatus") String sellStatus);
}
