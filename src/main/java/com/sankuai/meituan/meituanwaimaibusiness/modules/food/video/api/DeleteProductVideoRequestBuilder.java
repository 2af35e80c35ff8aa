package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

/**
 *  删除商品视频接口
 */
public interface DeleteProductVideoRequestBuilder {
    /**
     *  删除视频
     */
    @FormUrlEncoded
    @POST("api/product/video/deleteVideo")
    Observable<DeleteProductVideoResponse> request(@FieldMap Map<String, String> param);
}
