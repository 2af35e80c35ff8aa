/*
 * Groups product-editing suggestion calls: a category guessed from a title and other hints,
 * recommended category attributes, the tag types of a category, a tag flag tied to store status,
 * and saving a chosen category alongside a suggested one. Each call is an independent POST under
 * api/retail/sink that returns a RetailBaseResponse. The calls share no state and need no order.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.framework.model.RecommendCategoryAttrValue;
import com.sankuai.meituan.retail.model.TagFlagOfPoiStatus;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

import rx.Observable;

public interface SuggestCategoryAndTagValueService {

    /**
     * All six arguments are objects, and any null one is omitted from the form, so the server
     * receives only the hints the caller actually has.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getCategoryByTitle")
    Observable<RetailBaseResponse<CategoryValue>> getCategoryByTitle(@Field("title") String title, @Field("spuId") Long spuId,
                                                                     @Field("spId") Long spId, @Field("upc") String upc,
                                                                     @Field("imgUrl") String imgUrl, @Field("categoryId") Long categoryId);

    /**
     * pageType is a primitive and always sent; the seven other fields are objects and are omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getRecommendAttributeInfo")
    Observable<RetailBaseResponse<RecommendCategoryAttrValue>> getRecommendCategoryAttr(@Field("pageType") int pageType, @Field("spuId") Long spuId,
                                                                                        @Field("spuName") String spuName, @Field("spId") Long spId,
                                                                                        @Field("thirdCategoryId") Long thirdCategoryId, @Field("currentCategoryAttrsStr") String currentCategoryAttrsStr,
                                                                                        @Field("auditSysUpdateInfoStr") String auditSysUpdateInfoStr, @Field("upcCodeList") String upcCodeList);

    /**
     * categoryId is primitive here, unlike the boxed ids above, so a value is always sent.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getTypeByCategoryId")
    Observable<RetailBaseResponse<List<TagValue>>> getTypeByCategoryId(@Field("categoryId") long categoryId);


    @POST("api/retail/sink/getTagFlagOfPoiStatus")
    Observable<RetailBaseResponse<TagFlagOfPoiStatus>> getTagFlagOfPoiStatus();

    /**
     * 编辑类目 误点审核问题跟踪
     */
    @FormUrlEncoded
    @POST("api/retail/sink/invalidSuggestSave")
    Observable<RetailBaseResponse<String>> invalidSuggestSave(@Field("spuId") long spuId,
                                                              @Field("categoryId") long categoryId, @Field("categoryName") String categoryName,
                                                              @Field("suggestCategoryId") long suggestCategoryId, @Field("suggestCategoryName") String suggestCategoryName);
}
