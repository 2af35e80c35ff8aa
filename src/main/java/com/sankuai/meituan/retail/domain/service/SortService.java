/*
 * Declares the sorting calls for products in a tag: asking the server for an intelligent order,
 * paging products together with their top count, saving a new order, and batch-updating product
 * tags. All are form-encoded POSTs that return rx Observables.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.BatchUpdateTagBean;
import com.sankuai.meituan.retail.domain.bean.GetSpuAndTopCountResponse;
import com.sankuai.meituan.retail.domain.bean.TopCountBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface SortService {

    /**
     * 分类智能排序
     *
     * @param tagId
     */
    @FormUrlEncoded
    @POST("api/retail/searchIntelligentSeq")
    Observable<BaseResponse<TopCountBean>> searchIntelligentSeq(@Field("tagId") long tagId);

    /**
     * The Java parameter is named scmTagId but is sent as the tagId field; inRecycleBin and
     * sellStatus go as plain ints.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpuAndTopCount")
    Observable<GetSpuAndTopCountResponse> getSpuAndTopCount(@Field("tagId") long scmTagId, @Field("inRecycleBin") int inRecycleBin,
                                                            @Field("sellStatus") int sellStatus, @Field("pageNum") int pageNum,
                                                            @Field("pageSize") int pageSize);

    /**
     * saveSpuSeq and saveSpuSeq2 post to the same path with the same fields and differ only in how
     * the reply is parsed: StringResponse here, BaseResponse<String> below. spuIds is one
     * serialized String.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/saveSpuSeq")
    Observable<StringResponse> saveSpuSeq(@Field("tagId") String scmTagId, @Field("topCount") int topCount,
                                          @Field("sortType") int sortType, @Field("spuIds") String spuIds);

    /**
     * 商品重排保存
     * @param scmTagId  scmTagId
     * @param topCount  topCount
     * @param sortType  sortType
     * @param spuIds    spuIds
     */
    @FormUrlEncoded
    @POST("api/retail/sink/saveSpuSeq")
    Observable<BaseResponse<String>> saveSpuSeq2(@Field("tagId") String scmTagId, @Field("topCount") int topCount,
                                                 @Field("sortType") int sortType, @Field("spuIds") String spuIds);

    /**
     * spuIds and tagIds are each a single String built by the caller.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/batchUpdateTag")
    Observable<BaseResponse<BatchUpdateTagBean>> batchUpdateTag(@Field("spuIds") String spuIds, @Field("tagIds") String tagIds);

}
