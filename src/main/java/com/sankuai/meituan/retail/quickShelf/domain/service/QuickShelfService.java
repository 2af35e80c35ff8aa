/*
 * Declares the form-encoded POST endpoints of the quick-shelf flow, each returning an Rx
 * Observable of a RetailBaseResponse. Three of them take the same spuId, awardTypeCode and
 * awardCode fields: one returns a count, and two return paged product lists. The two list
 * endpoints take identical arguments and differ only in path and method name, so callers can reuse
 * one set of parameters across the count call and both list calls. The fourth endpoint sends the
 * chosen products as a single string field and returns a QuickShelfVerifiedBean that splits them
 * into shelvable and non-shelvable products.
 */
package com.sankuai.meituan.retail.quickShelf.domain.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfCountBean;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfVerifiedBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

import rx.Observable;

public interface QuickShelfService {

    /**
     * Returns a single QuickShelfCountBean for one spuId and award pair, sent as the spuId,
     * awardTypeCode and awardCode form fields.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/recommendDetail")
    Observable<RetailBaseResponse<QuickShelfCountBean>> getProductCountByCategoryId(@Field("spuId") long id,
                                                                                    @Field("awardTypeCode") String awardTypeCode,
                                                                                    @Field("awardCode") String awardCode);

    @FormUrlEncoded
    @POST("api/retail/sink/recommendExistList")
    Observable<RetailBaseResponse<List<QuickShelfProduct>>> getExistProductsPagingList(@Field("spuId") long id,
                                                                                       @Field("awardTypeCode") String awardTypeCode,
                                                                                       @Field("awardCode") String awardCode,
                                                                                       @Field("pageNum") int pageNum,
                                                                                       @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/retail/sink/recommendNoExistList")
    Observable<RetailBaseResponse<List<QuickShelfProduct>>> getNewProductsPagingList(@Field("spuId") long id,
                                                                                     @Field("awardTypeCode") String awardTypeCode,
                                                                                     @Field("awardCode") String awardCode,
                                                                                     @Field("pageNum") int pageNum,
                                                                                     @Field("pageSize") int pageSize);


    @FormUrlEncoded
    @POST("api/retail/sink/validateRecommendSpu")
    Observable<RetailBaseResponse<QuickShelfVerifiedBean>> verifySelectedData(@Field("spuVoList") String spuVoList);
}
