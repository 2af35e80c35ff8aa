/*
 * Declares the retail search endpoints as POST calls, each returning an RxJava Observable of the
 * decoded reply. Every method is form-encoded, so each @Field argument becomes one key of the
 * URL-encoded request body. Four methods page their results through pageNum and pageSize. The sug
 * call sends only the keyword, and the missing-product call sends an SPU id and two award codes.
 */
package com.sankuai.meituan.retail.api.service;

import com.sankuai.meituan.retail.api.response.GetSearchSugListResponse;
import com.sankuai.meituan.retail.api.response.QuickShelfProductResult;
import com.sankuai.meituan.retail.api.response.TitleSearchResponse;
import com.sankuai.meituan.retail.bean.SearchStandardV2;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface SPLSearchService {

    /**
     * SpuListSearchUseCase calls this method. With keyWord "milk", pageNum 1 and pageSize 20 the
     * body is keyWord=milk&pageNum=1&pageSize=20, and the reply data is a plain list of
     * ProductItemBean.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/searchSpuList")
    Observable<BaseResponse<List<ProductItemBean>>> newCreateSearch(@Field("keyWord") String keyWord, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * sug
     */
    @FormUrlEncoded
    @POST("api/retail/suggestionStandard")
    Observable<GetSearchSugListResponse> sugSearch(@Field("keyWord") String keyWord);

    /**
     * 搜索
     */
    @FormUrlEncoded
    @POST("api/retail/searchStandard")
    Observable<GetSearchSugListResponse> search(@Field("keyWord") String keyWord, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 搜索
     */
    @FormUrlEncoded
    @POST("api/retail/searchStandardV2")
    Observable<BaseResponse<SearchStandardV2>> searchV2(@Field("keyWord") String keyWord, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 搜索
     */
    @FormUrlEncoded
    @POST("api/retail/getRecommendByTitle")
    Observable<BaseResponse<TitleSearchResponse>> titleSearch(@Field("title") String title, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize,
                                                              @Field("scene") int scene, @Field("spuId") long spuId, @Field("spId") long spId,
                                                              @Field("categoryId") long categoryId, @Field("skuInfoList") String skuInfoList,
                                                              @Field("attrInfo") String attrInfoV2List);


    /**
     * MissProductSearchUseCase calls this method. Unlike the other searches it is not paged: it
     * sends the keyword, a long spuId and the two award strings.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/recommendSearchList")
    Observable<BaseResponse<QuickShelfProductResult>> missProductSearch(@Field("keyWord") String keyWord,
                                                                        @Field("spuId") long spuId,
                                                                        @Field("awardCode") String awardCode,
                                                                        @Field("awardTypeCode") String awardTypeCode);
}
