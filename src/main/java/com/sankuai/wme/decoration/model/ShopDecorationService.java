/*
 * Retrofit-style interface declaring the shop decoration endpoints; each one is a POST that
 * returns an rx Observable of its response type. Methods marked @FormUrlEncoded send their @Field
 * or @FieldMap arguments as a form body; the others send no parameters. The int constants give the
 * show type values (1 to 3) and the classify type values (0 to 2).
 */
package com.sankuai.wme.decoration.model;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.decoration.ShopSignListMode;
import com.sankuai.wme.decoration.SignBannerMode;
import com.sankuai.wme.decoration.poster.model.DecorateInitResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ShopDecorationService {


    int SHOW_TYPE_FIRST = 1;
    int SHOW_TYPE_SECOND = 2;
    int SHOW_TYPE_THIRD = 3;

    int CLASSIFY_TYPE_NONE = 0;
    int CLASSIFY_TYPE_FIRST = 1;
    int CLASSIFY_TYPE_SECOND = 2;

    /**
     * Both annotations declare no members and have SOURCE retention, so they are dropped at
     * compile time and do not by themselves restrict which ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CLASSIFY_TYPE_ENUM {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SHOW_TYPE_ENUM {
    }

    /**
     * Called by PictureChoiceRequest.queryPictures, with the arguments in the same order.
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/poster/get/spupic")
    Observable<PictureChoiceResponse> getPictures(@Field("type") int showType, @Field("tagId") long tagId,
                                                  @Field("keyword") String keyword, @Field("pageNum") int startPage,
                                                  @Field("pageSize") int pageSize);

    @POST("api/shop/decorate/sign/get/banner")
    Observable<BaseResponse<List<SignBannerMode>>> getBannerList();

    @POST("api/shop/decorate/init")
    Observable<DecorateInitResponse> getDecorateInit();


    /**
     * Under Retrofit's URL rules, a path with a leading slash like this one resolves against the
     * host root, while a path without one is appended to the base URL's path.
     */
    @POST("/api/shop/decorate/sign/query")
    Observable<BaseResponse<List<ShopSignListMode>>> getSignList();

    @FormUrlEncoded
    @POST("/api/shop/decorate/sign/del")
    Observable<BaseResponse> delSign(@Field("status") int status, @Field("auditId") long auditId);


    @FormUrlEncoded
    @POST("api/shop/decorate/sign/add")
    Observable<StringResponse> addSignBoard(@Field("url") String url, @Field("templateId") long templateId);

    /**
     * 获取店铺属性
     */
    @POST("api/shop/decorate/shopShow")
    Observable<ShopDecorationShopShowResponse> getShopDecorationShopShow();

    /**
     * 设置店铺属性
     * @param showType 标签类型
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/setShopShow")
    Observable<StringResponse> setShopShow(@Field("showType") int showType);

    /**
     * The boolean is sent as the text true or false in the state field.
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/setRecommendClassify")
    Observable<StringResponse> setRecommendClassifyState(@Field("classifyType") int typeEnum, @Field("state") boolean isCollapsed);

    @POST("api/shop/decorate/info")
    Observable<ShopDecorationResponse> getShopDecorationInfo();

    @FormUrlEncoded
    @POST("api/product/getAllTag")
    Observable<SelectGoodsCategoryResponse> getGoodsProductAllTag(@Field("inRecycleBin") int inRecycleBin, @Field("sellStatus") int sellStatus, @Field("recommendType") int recommendType, @Field("posterId") long posterId);

    @FormUrlEncoded
    @POST("api/product/getSpuInTag")
    Observable<GoodsSpuResponse> getGoodsSpuInTag(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/shop/decorate/setRecommend")
    Observable<StringResponse> setRecommend(@Field("recommendType") int recommendType, @Field("spuIdList") String spuIdList);

}
