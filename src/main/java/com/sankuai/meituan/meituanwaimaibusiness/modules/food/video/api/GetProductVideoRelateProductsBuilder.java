/*
 * Declares the form-encoded POST to api/product/video/relateProducts, which returns the SPU
 * entries bound to a video's properties.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface GetProductVideoRelateProductsBuilder {
    /**
     * 视频属性绑定的SPU数据
     */
    @FormUrlEncoded
    @POST("api/product/video/relateProducts")
    Observable<GetProductVideoRelateProductsResponse> request(@FieldMap Map<String, String> params);
}
