/*
 * Retrofit interface for the SPU picture update endpoint: a form-encoded POST whose fields come
 * from the given map, returned as an RxJava Observable.
 */
package com.sankuai.meituan.retail.modules.exfood.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface ProductUpdateSpuPicsService {
    @FormUrlEncoded
    @POST("api/product/update-spu-pics")
    Observable<ProductUpdateSpuPicsResponse> updateSpuPics(@FieldMap Map<String, String> body);
}
