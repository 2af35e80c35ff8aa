/*
 * Declares a form-encoded POST that applies one shippingTimeX string to the products listed in
 * spuIds. The reply is typed as a plain BaseResponse with no data type.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface FoodSaleTimeBatchRequestService {
    @FormUrlEncoded
    @POST("api/product/batchSetShippingTimeX")
    Observable<BaseResponse> request(@Field("spuIds") String spuIds,
                                     @Field("shippingTimeX") String shippingTimeX);
}
