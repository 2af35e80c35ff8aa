/*
 * Declares the form-encoded POST to api/product/video/unBindVideo, which removes a video's
 * properties; the caller's map becomes the form fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface ProductVideoUnBindVideoRequestBuilder {
    /**删除视频属性
     */
    @FormUrlEncoded
    @POST("api/product/video/unBindVideo")
    Observable<ProductVideoUnBindVideoResponse> request(@FieldMap Map<String, String> param);
}
