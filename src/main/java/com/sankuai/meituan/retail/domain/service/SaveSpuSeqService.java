/*
 * Declares two form POSTs to the same save-sequence endpoint that send a tag's product ordering.
 * They take identical arguments and differ only in how the response body is typed.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

/***
 * 保存商品序列
 */
public interface SaveSpuSeqService {
    /**
     * The poiId parameter is sent as the form field tagId. spuIds travels as one string, so the
     * ids must already be joined before the call, and topCount and sortType go as plain ints.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/saveSpuSeq")
    Observable<StringResponse> saveSpuSeq(@Field("tagId") String poiId, @Field("topCount") int topCount,
                                          @Field("sortType") int sortType, @Field("spuIds") String spuIds);
    /**
     * Same request as saveSpuSeq, but the response is read as BaseResponse<String> rather than
     * StringResponse, so callers pick the wrapper their handling expects.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/saveSpuSeq")
    Observable<BaseResponse<String>> saveSpuSeq2(@Field("tagId") String poiId, @Field("topCount") int topCount,
                                                @Field("sortType") int sortType, @Field("spuIds") String spuIds);
}
