/*
 * Declares a form-encoded POST that deletes products. The SPU ids go in a single spuIds string
 * field, and the call yields the server's StringResponse through an Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

/**
 * 删除商品
 */
public interface DelteFoodBuilder {

    @POST("api/product/deleteSpu")
    @FormUrlEncoded
    Observable<StringResponse> request(@Field("spuIds")String productSpuIds);
}
