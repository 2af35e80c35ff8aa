/*
 * Declares the form-encoded POST to api/product/video/getAll that gathers the videos under one
 * product.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

/**
 * 获取整合视频列表信息接口,凑齐某品下的视频信息
 */
public interface GetAllProductVideoRequestBuilder {
    /**
     * Each map entry is sent as a form field, and the reply is emitted as a
     * GetAllProductVideoResponse through an Observable.
     */
    @FormUrlEncoded
    @POST("api/product/video/getAll")
    Observable<GetAllProductVideoResponse> request(@FieldMap Map<String, String> param);
}
