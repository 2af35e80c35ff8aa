/*
 * Declares a form-encoded POST that sets one weight and unit on the products named together in a
 * single spuIds string. The server's reply comes back as an Observable of StringResponse.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface BatchUpdateFoodWeightBuilder {
    @FormUrlEncoded
    @POST("/api/product/batchUpdate/componentSpu")
    Observable<StringResponse> batchUpdateWeight(@Field("spuIds") String spuIds,
                                                 @Field("weight") int weight,
                                                 @Field("weightUint") String weightUint);
}
