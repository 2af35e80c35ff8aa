/*
 * Declares the shop decoration endpoints: reading display settings, in-app activities, tags,
 * signage and the decorate-init data, saving the display type, toggling a recommend classify
 * entry, adding and deleting signage, searching product pictures, and pulling activity, tag or
 * hot-sale goods. Several calls take a Map through @FieldMap, so the caller chooses every form
 * field name and value. Responses vary between dedicated response classes, BaseResponse, and
 * StringResponse for most writes.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.RetailDecorateInitResponse;
import com.sankuai.meituan.retail.domain.bean.RetailGoodsSpuResponse;
import com.sankuai.meituan.retail.domain.bean.RetailPictureChoiceResponse;
import com.sankuai.meituan.retail.domain.bean.RetailShopDecorationShopShowResponse;
import com.sankuai.meituan.retail.poster.detail.RetailActivityListBean;
import com.sankuai.meituan.retail.poster.detail.RetailRelateGoodListData;
import com.sankuai.meituan.retail.poster.detail.RetailShopTagListBean;
import com.sankuai.meituan.retail.view.RetailShopSignageBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import rx.Observable;

/**
 * Constants here are implicitly public static final; the classify types 1 to 3 are ints, and
 * setRecommendClassifyState sends its classifyType as an int but its state as a boolean.
 */
public interface RetailShopDecorationService {

    // 功能类型
    int CLASSIFY_TYPE_A = 1;
    /**
     * The classify types are numbered from 1 rather than 0, unlike the show types, so a classify
     * type of zero matches none of them.
     */
    int CLASSIFY_TYPE_B = 2;
    int CLASSIFY_TYPE_C = 3;

    //展示方式
    int SHOW_TYPE_A = 0;
    int SHOW_TYPE_B = 0;
    int SHOW_TYPE_C = 1;

    // 上下架 1 开启 2 关闭
    int STATE_ON = 1;
    /**
     * Shelf states are ints, 1 for on and 2 for off, with 0 for neither; setRecommendClassifyState
     * does not use them, since its state field is a boolean true or false.
     */
    int STATE_OFF = 2;
    int STATE_NONE = 0;

    /**
     * Page size of 20 for paged lists; getPictures still takes pageSize as a parameter, so this
     * value applies only where a caller passes it.
     */
    int DEFAULT_PAGE_SIZE = 20;

    /**
     * SOURCE retention drops both markers at compile time, so they exist only for reading the
     * source and carry no value list to check.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SHOW_TYPE_ENUM {
    }

    /**
     * Like SHOW_TYPE_ENUM, this is a bare marker for int parameters that carry a classify type;
     * none of the signatures in this interface is annotated with it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CLASSIFY_TYPE_ENUM {
    }


    /**
     * 装修首页-店铺费用商品店内外展示
     */
    @POST("scapp/shop/decoration/settings/v1/info")
    Observable<RetailShopDecorationShopShowResponse> getShopDecorationShopShow();

    /**
     * 装修首页-站内营销
     */
    @POST("scapp/shop/decoration/common/v1/activities")
    Observable<BaseResponse<RetailActivityListBean>> getRetailActivityList();

    /**
     * 装修首页-标签列表
     */
    @POST("scapp/shop/decoration/common/v1/tags")
    Observable<BaseResponse<RetailShopTagListBean>> getShopTagList();

    // 设置 店铺逻辑

    /**
     * 设置 店铺展示形式
     *
     * @param displayType 0,1
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/settings/v1/save")
    Observable<StringResponse> setShopShow(@Field("displayType") int displayType);


    /**
     * 搜索某个scm 的商品
     *
     * @param params 查询参数
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/api/product/getSpuInTag")
    Observable<RetailGoodsSpuResponse> getGoodsSpuInTag(@FieldMap Map<String, Object> params);

    /**
     * 设置标签白名单
     *
     * @param classifyType 功能code
     * @param state        true 打开 false 关闭
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/api/shop/decorate/setRecommendClassify")
    Observable<StringResponse> setRecommendClassifyState(@Field("classifyType") int classifyType,
                                                         @Field("state") boolean state);

    //获取线下挂匾list
    @POST("scapp/shop/decoration/signage/v1/query")
    Observable<BaseResponse<RetailShopSignageBean>> getSignList();

    //增加线下挂匾
    @FormUrlEncoded
    @POST("scapp/shop/decoration/signage/v1/save")
    Observable<StringResponse> addSignBoard(@Field("url") String url);


    /**
     * 删除对应的挂匾
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/signage/v1/delete")
    Observable<BaseResponse> delSign(@Field("signId") long signId);

    /**
     * 获取站内初始化
     */
    @POST("scapp/shop/decoration/index/v1/init")
    Observable<RetailDecorateInitResponse> getDecorateInit();

    // 获取图片列表
    @FormUrlEncoded
    @POST("scapp/shop/decoration/banner/online/v1/product/pictures")
    Observable<RetailPictureChoiceResponse> getPictures(@Field("type") int type,
                                                        @Field("tagId") long tagId,
                                                        @Field("keyword") String keyword,
                                                        @Field("pageNum") int pageNum,
                                                        @Field("pageSize") int pageSize);

    /**
     * 在列表手动新增拉取活动商品
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/product/relate/v1/activity/prods")
    Observable<BaseResponse<RetailRelateGoodListData>> getActivityGoodsList(@FieldMap Map<String, Object> params);

    /**
     * 在列表手动新增拉取标签商品
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/product/relate/v1/tag/prods")
    Observable<BaseResponse<RetailRelateGoodListData>> getTagGoodsList(@FieldMap Map<String, Object> params);

    /**
     * 在列表手动新增拉取热销商品
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/product/relate/v1/hotsale/prods")
    Observable<BaseResponse<RetailRelateGoodListData>> getHotsaleGoodsList(@FieldMap Map<String, Object> params);


}
