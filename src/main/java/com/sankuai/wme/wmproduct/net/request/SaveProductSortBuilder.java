/*
 * Declares a form-encoded POST that saves the product order within one tag, sending the tagId and
 * the ordered products as one spuIds string.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface SaveProductSortBuilder {
    @FormUrlEncoded
    @POST("api/product/saveSpuSeq")
    Observable<StringResponse> request(@Field("tagId") String tagId, @Field("spuIds") String spuIds);
}
