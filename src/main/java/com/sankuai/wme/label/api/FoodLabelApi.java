/*
 * Declares the label endpoints as a Retrofit-style interface: each method maps to a POST and
 * returns an rx Observable emitting a BaseResponse, the type ApiException wraps. Methods marked
 * FormUrlEncoded send their Field arguments as form parameters, while categoryInfo and
 * fetchDNAProgress send none.
 */
package com.sankuai.wme.label.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public interface FoodLabelApi {
    /**
     * These paths are constants because annotation values must be compile-time constants; three
     * endpoints use them and the rest write their paths inline.
     */
    String standardClassifyPath = "reuse2/product/r/standardClassify";
    String dnaProgressPath = "/api/product/getDNAProgress";
    String fillPath = "/reuse2/product/r/fill";

    @POST(standardClassifyPath)
    rx.Observable<BaseResponse<ArrayList<FoodCategoryInfo>>> categoryInfo();

    @FormUrlEncoded
    @POST("/reuse2/product/r/category/recommend")
    rx.Observable<BaseResponse<ArrayList<FoodCategoryInfo>>> categoryRecommend(
            @Field("productName") String input
    );

    @FormUrlEncoded
    @POST("/reuse2/product/r/template")
    rx.Observable<BaseResponse<FoodLabelInfo>> labelInfo(
            @Field("spuId") String spuId
    );

    @FormUrlEncoded
    @POST("/reuse2/product/r/propertys")
    rx.Observable<BaseResponse<FoodLabelTemplate>> labelTemplate(
            @Field("categoryId") long categoryId
    );

    /**
     * The server field names here are snake_case, unlike the camelCase used by most other
     * endpoints, and each string must match the server's name exactly.
     */
    @FormUrlEncoded
    @POST("/reuse2/product/r/property/recommend")
    rx.Observable<BaseResponse<ArrayList<FoodLabelKeyInfo>>> labelRecommend(
            @Field("wm_product_lib_tag_id") long wmProductLibTagId,
            @Field("category_id") long categoryId,
            @Field("productName") String productName
    );

    /**
     * Takes the same ids as labelRecommend but in a different order, with categoryId first and
     * wmProductLibTagId last, so swapping the two long arguments still compiles but sends wrong
     * values.
     */
    @FormUrlEncoded
    @POST("/reuse2/product/r/property/sug")
    rx.Observable<BaseResponse<ArrayList<FoodLabelKeyInfo>>> inputRecommend(
            @Field("category_id") long categoryId,
            @Field("tagName") String tagName,
            @Field("wm_product_lib_tag_id") long wmProductLibTagId
    );

    @FormUrlEncoded
    @POST(fillPath)
    rx.Observable<BaseResponse<FoodLabelRecommendInfo>> recommendLabelInfo(
            @Field("categoryId") long categoryId,
            @Field("productName") String productName
    );

    @FormUrlEncoded
    @POST("/reuse2/product/r/sensitiveWord")
    rx.Observable<BaseResponse<String>> validateInput(
            @Field("tagName") String tagName,
            @Field("tagValue") String tagValue
    );

    @POST(dnaProgressPath)
    rx.Observable<BaseResponse<DNAProgressInfo>> fetchDNAProgress();
}
