/*
 * Retrofit declaration of a form-encoded POST updating product pictures, where every map entry
 * becomes one form field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface ProductUpdateSpuPicsService {
    @FormUrlEncoded
    @POST("api/product/update-spu-pics")
    Observable<ProductUpdateSpuPicsResponse> updateSpuPics(@FieldMap Map<String, String> map);
}
