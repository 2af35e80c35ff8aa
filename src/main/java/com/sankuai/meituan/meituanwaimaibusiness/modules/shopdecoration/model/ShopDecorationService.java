/*
 * Declares the HTTP endpoints of the shop decoration feature as a Retrofit-style interface: every
 * method is a POST whose reply arrives as an RxJava Observable of a typed response. Methods marked
 * FormUrlEncoded send their Field parameters as a form body, and the rest send no parameters at
 * all. The int constants give values for show type, classification type and page size, and the
 * nested annotations are markers named after those groups.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.ShopSignListMode;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.SignBannerMode;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.DecorateInitResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * delSign posts its first argument as the form field status and its second as auditId.
 * setRecommend marks spuIdList as Nullable. getGoodsSpuInTag turns each entry of its map into one
 * form field, so the caller supplies the keys. getPictures takes pageSize as an ordinary argument.
 */
public interface ShopDecorationService {

    /**
     * Source-retention marker with no members, so it is dropped at compile time and checks
     * nothing; the constants below are plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SHOW_TYPE_ENUM {
    }

    /**
     * Recommendation show types 0 to 3; the first three use the same numbers as NOT_SET,
     * CUSTOM_RECOMMEND and INTELLIGENT_RECOMMEND in ShopDecorationResponse.
     */
    int SHOW_TYPE_RECOMMEND_NONE = 0;
    int SHOW_TYPE_RECOMMEND_CUSTOM = 1;
    int SHOW_TYPE_RECOMMEND_INTELLIGENT = 2;
    int SHOW_TYPE_RECOMMEND_THIRD = 3;

    /**
     * Reuse the values 1 and 2 from the recommendation group, so a bare int cannot tell which
     * group it came from.
     */
    int SHOW_TYPE_FIRST = 1;
    int SHOW_TYPE_SECOND = 2;

    /**
     * Same kind of source-only marker, with no members and no checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CLASSIFY_TYPE_ENUM {
    }

    /**
     * Classification types 0 to 3; like the show types, they are plain ints with no enforced
     * range.
     */
    int CLASSIFY_TYPE_NONE = 0;
    int CLASSIFY_TYPE_FIRST = 1;
    int CLASSIFY_TYPE_SECOND = 2;
    int CLASSIFY_TYPE_THIRD = 3;

    /**
     * Twenty items per page. Nothing here fills it in automatically, because the page size reaches
     * the server only through the pageSize argument of getPictures.
     */
    int PAGE_SIZE = 20;

    /**
     * 商家获取自己的店铺签名
     */
    @POST("/api/shop/decorate/sign/query")
    Observable<BaseResponse<List<ShopSignListMode>>> getSignList();

    /**
     * 删除签名
     */
    @FormUrlEncoded
    @POST("/api/shop/decorate/sign/del")
    Observable<BaseResponse> delSign(@Field("status") int signId, @Field("auditId") long actionType);

    /**
     * 获取签名横幅列表
     */
    @POST("api/shop/decorate/sign/get/banner")
    Observable<BaseResponse<List<SignBannerMode>>> getBannerList();

    /**
     * 添加签名
     * @param url 标签的超链
     * @param newSignId 模版ID
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/sign/add")
    Observable<StringResponse> addSignBoard(@Field("url") String url, @Field("templateId") long newSignId);



    /**
     * 获取店铺装修初始化信息
     */
    @POST("api/shop/decorate/init")
    Observable<DecorateInitResponse> getDecorateInit();




    /**
     * 获取店铺专区信息
     * @return  ShopDecorationResponse
     */
    @POST("api/shop/decorate/info")
    Observable<ShopDecorationResponse> getShopDecorationInfo();


    /**
     * 获取专区是否可展示
     */
    @POST("api/shop/decorate/canShow")
    Observable<ShopDecorationShowResponse> getShopDecorationShow();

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
     * 获取全部自定义商品分组
     */
    @FormUrlEncoded
    @POST("api/product/getAllTag")
    Observable<SelectGoodsCategoryResponse> getGoodsProductAllTag(@Field("inRecycleBin") int inRecycleBin, @Field("sellStatus") int sellStatus, @Field("recommendType") int recommendType ,@Field("posterId") long posterId);


    /**
     * 获取分组内的商品
     */
    @FormUrlEncoded
    @POST("api/product/getSpuInTag")
    Observable<GoodsSpuResponse> getGoodsSpuInTag(@FieldMap Map<String, Object> params);

    /**
     * 获取可选图片列表
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/poster/get/spupic")
    Observable<PictureChoiceResponse> getPictures(@Field("type") int type, @Field("tagId") long tagId, @Field("keyword") String keyword, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);


    /**
     * 设置智能推荐重点推荐
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/setRecommend")
    Observable<StringResponse> setRecommend(@ShopDecorationResponse.TYPE_ENUM @Field("recommendType") int recommendType , @Nullable @Field("spuIdList") String spuIdList);

    /**
     * 收起智能分类
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/setRecommendClassify")
    Observable<StringResponse> setRecommendClassifyState(@Field("classifyType") int typeEnum , @Field("state") boolean isCollapsed);



}
