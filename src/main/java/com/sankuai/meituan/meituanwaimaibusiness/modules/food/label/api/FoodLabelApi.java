/*
 * Declares the label-related server calls as POST requests. Each call returns an Observable of
 * BaseResponse wrapping the parsed payload, and the request only runs once something subscribes.
 * Methods with @Field parameters send form-encoded bodies, and the two without parameters send no
 * fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api;

import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelInputSearchAppendableView;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.Observable;

public interface FoodLabelApi {
    @POST("reuse2/product/r/standardClassify")
    Observable<BaseResponse<ArrayList<FoodCategoryInfo>>> categoryInfo();

    /**
     * Suggests categories from the product name typed so far.
     */
    @FormUrlEncoded
    @POST("/reuse2/product/r/category/recommend")
    Observable<BaseResponse<ArrayList<FoodCategoryInfo>>> categoryRecommend(@Field("productName") String productName);

    /**
     * Argument order here is categoryId, tagName, libTagId, while labelRecommend puts libTagId
     * first. Swapping the two longs at a call site still compiles and sends each id under the
     * other's form key.
     */
    @FormUrlEncoded
    @POST("/reuse2/product/r/property/sug")
    Observable<BaseResponse<ArrayList<FoodLabelKeyInfo>>> inputRecommend(@Field("category_id") long categoryId, @Field("tagName") String tagName, @Field("wm_product_lib_tag_id") long libTagId);

    @FormUrlEncoded
    @POST("/reuse2/product/r/property/recommend")
    Observable<BaseResponse<ArrayList<FoodLabelKeyInfo>>> labelRecommend(@Field("wm_product_lib_tag_id") long libTagId, @Field("category_id") long categoryId, @Field("productName") String productName);

    @POST("/api/product/getDNAProgress")
    Observable<BaseResponse<DNAProgressInfo>> fetchDNAProgress();

    /**
     * The template this returns can be turned into a partial FoodLabelInfo with
     * FoodLabelInfo.fromTemplate.
     */
    @FormUrlEncoded
    @POST("/reuse2/product/r/propertys")
    Observable<BaseResponse<FoodLabelTemplate>> labelTemplate(@Field("categoryId") long categoryId);

    /**
     * Sends the label name and value for a check; the payload is a plain String.
     */
    @FormUrlEncoded
    @POST("/reuse2/product/r/sensitiveWord")
    Observable<BaseResponse<String>> validateInput(@Field("tagName") String tagName, @Field("tagValue") String tagValue);

    /**
     * spuId is sent as a string, even though the other ids in this interface are longs.
     */
    @FormUrlEncoded
    @POST("/reuse2/product/r/template")
    Observable<BaseResponse<FoodLabelInfo>> labelInfo(@Field("spuId") String spuId);

    /**
     * Label values matching the typed text, with the recently used, blocked and related values.
     * The server path of this request is not in the sources; it follows the method name.
     */
    @FormUrlEncoded
    @POST("searchLabelValues")
    Observable<BaseResponse<FoodLabelInputSearchAppendableView.RecommendResult>> searchLabelValues(@Field("labelId") long labelId, @Field("labelGroupId") long labelGroupId, @Field("inputText") String inputText);
}
