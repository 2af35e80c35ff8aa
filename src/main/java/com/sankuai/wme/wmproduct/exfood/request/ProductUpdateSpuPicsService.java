/*
 * Declares a Retrofit call that form-encodes each map entry as a field, posts it to the spu
 * picture update path and emits the parsed response.
 */
package com.sankuai.wme.wmproduct.exfood.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface ProductUpdateSpuPicsService {
    @FormUrlEncoded
    @POST("api/product/update-spu-pics")
    Observable<ProductUpdateSpuPicsResponse> updateSpuPics(
            @FieldMap Map<String, String> fieldMap);
}
