/*
 * Declares one form-encoded POST that fetches a page of recommended products for a product and
 * emits the wrapped response through an RxJava Observable.
 */
package com.sankuai.meituan.retail.api;

import com.sankuai.meituan.retail.model.RecommendCreateResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface RecommendCreateService {

    /**
     * pageNum and pageSize select the page; productLinkIds goes out as a single string field.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/recommendSpu")
    Observable<BaseResponse<RecommendCreateResponse>> getRecommendSpu(@Field("spuId") long spuId,
                                                                      @Field("pageNum") int pageNum,
                                                                      @Field("pageSize") int pageSize,
                                                                      @Field("productLinkIds") String productLinkIds);


}
