/*
 * Describes one form-encoded POST that submits SKU changes in a batch and hands back a
 * BatchUpdateSkuVoResponse through an rx Observable.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.BatchUpdateSkuVoResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface BatchUpdateSkuVoService {

    /**
     * skuVos and oldSkuVos must already be serialized to strings by the caller; both go in the
     * same request body alongside type and source.
     */
    @FormUrlEncoded
    @POST("api/retail/batchUpdateSkuVo")
    Observable<BatchUpdateSkuVoResponse> batchUpdateSkuVo(@Field("type") int type,
                                                          @Field("source") int source,
                                                          @Field("skuVos") String skuVos,
                                                          @Field("oldSkuVos") String oldSkuVos);
}
