/*
 * Declares three form-encoded POSTs: getSpuList fetches WmProductSpuVo items from
 * api/product/getSpuInRecycle by page and limit, searchSpuList fetches them by spuPrefix, and
 * recoverSpu posts a tagId and a spuIds string to api/product/recycleSpu. recoverSpu uses a raw
 * BaseResponse, so its payload has no declared type.
 */
package com.sankuai.meituan.retail.net.api.service;

import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface RecycleBinService {
    @FormUrlEncoded
    @POST("api/product/getSpuInRecycle")
    Observable<BaseResponse<List<WmProductSpuVo>>> getSpuList(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/product/recycleSpu")
    Observable<BaseResponse> recoverSpu(@Field("tagId") String tagId, @Field("spuIds") String spuIds);

    @FormUrlEncoded
    @POST("api/product/searchSpuInRecycleBin")
    Observable<BaseResponse<List<WmProductSpuVo>>> searchSpuList(@Field("spuPrefix") String spuPrefix);
}
