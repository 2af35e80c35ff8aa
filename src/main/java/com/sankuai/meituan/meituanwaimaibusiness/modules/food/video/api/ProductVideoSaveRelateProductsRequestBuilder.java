/*
 * Declares the form-encoded POST that saves a video's related products, sent to the saveProperties
 * path; its map becomes the form fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface ProductVideoSaveRelateProductsRequestBuilder {
    @FormUrlEncoded
    @POST("api/product/video/saveProperties")
    Observable<ProductVideoSaveRelateProductsResponse> request(@FieldMap Map<String, String> param);
}
