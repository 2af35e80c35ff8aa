/*
 * Declares the product video calls: listing videos, reading space usage, deleting, saving
 * properties and unbinding. Every call passes a caller-built HashMap via @FieldMap, so the caller
 * chooses all the form fields.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.VideoSpaceBean;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

/**
 * These paths start with '/', which under Retrofit URL rules resolves against the host root and
 * drops any path in the base URL, unlike the relative paths of the other services.
 */
public interface VideoService {
    @FormUrlEncoded
    @POST("/api/retail/sink/video/getAll")
    Observable<RetailBaseResponse<ArrayList<ProductVideoBean>>> loadListData(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/retail/sink/video/getSpace")
    Observable<RetailBaseResponse<VideoSpaceBean>> getVideoSpace(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/retail/sink/video/deleteVideo")
    Observable<BaseResponse> deleteVideo(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/retail/sink/video/saveProperties")
    Observable<BaseResponse> saveVideo(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/retail/sink/video/unBindVideo")
    Observable<BaseResponse> unBindVideo(@FieldMap HashMap<String, Object> params);
}
