/*
 * Declares the shop-decoration endpoints: the gray-state query, decoration init, display-type
 * settings, activity and tag lists, goods pickers that take free-form FieldMap parameters,
 * recommend-classify toggling, picture search and signage save, delete and query. getHealthGray is
 * the only call already on an "hscapp" path. HealthGrayNetManager uses it to decide whether the
 * other calls get rewritten. Paths listed in HealthGrayNetInterceptor.GRAY_URIS are rewritten to
 * "hscapp" while gray is on. setRecommendClassify and getSpuInTag are not in that list, so they
 * always keep the "scapp" path.
 */
package com.sankuai.meituan.retail.health.domain.service;

import android.support.annotation.IntDef;

import com.sankuai.meituan.retail.health.domain.bean.RetailDecorateInitResponse;
import com.sankuai.meituan.retail.health.domain.bean.RetailGoodsSpuResponse;
import com.sankuai.meituan.retail.health.domain.bean.RetailPictureChoiceResponse;
import com.sankuai.meituan.retail.health.domain.bean.RetailShopDecorationShopShowResponse;
import com.sankuai.meituan.retail.health.poster.detail.RetailActivityListBean;
import com.sankuai.meituan.retail.health.poster.detail.RetailRelateGoodListData;
import com.sankuai.meituan.retail.health.poster.detail.RetailShopTagListBean;
import com.sankuai.meituan.retail.health.view.RetailHealthShopSignageBean;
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

public interface RetailHealthShopDecorationService {
    /**
     * 查询大健康灰度状态
     */
    @POST("hscapp/shop/decoration/common/v1/gray")
    Observable<BaseResponse<Boolean>> getHealthGray();

    /**
     * The display types are 0 to 3. They line up with the displayType values that setShopShow
     * sends.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SHOW_TYPE_NONE, SHOW_TYPE_BANNER, SHOW_TYPE_SIGNAGE, SHOW_TYPE_PRODUCT})
    @interface SHOW_TYPE_ENUM {
    }

    /**
     * A value of 0 means no display mode is chosen yet, which is the default for displayType.
     */
    public static final int SHOW_TYPE_NONE = 0;

    //门店主推商品 Banner
    public static final int SHOW_TYPE_BANNER = 1;

    //门店名牌
    public static final int SHOW_TYPE_SIGNAGE = 2;

    //门店主推商品 商品
    public static final int SHOW_TYPE_PRODUCT = 3;

    /**
     * CLASSIFY_TYPE_RECOMMEND and CLASSIFY_TYPE_HOT both equal 1. A comparison against either
     * constant matches the same value, and the server receives the same classifyType for both.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CLASSIFY_TYPE_NONE, CLASSIFY_TYPE_RECOMMEND, CLASSIFY_TYPE_HOT, CLASSIFY_TYPE_TAG})
    @interface CLASSIFY_TYPE_ENUM {
    }

    public static final int CLASSIFY_TYPE_NONE = 0;
    //分类
    public static final int CLASSIFY_TYPE_RECOMMEND = 1;
    //分类热卖
    public static final int CLASSIFY_TYPE_HOT = 1;
    //标签
    public static final int CLASSIFY_TYPE_TAG = 2;


    /**
     * This takes no fields, so it is not form-encoded. Its path is in GRAY_URIS and is rewritten
     * under gray.
     */
    @POST("scapp/shop/decoration/index/v1/init")
    Observable<RetailDecorateInitResponse> getDecorateInit();

    /**
     * 设置门店展示方式
     * displayType:
     * 0: 未设置（默认）
     * 1：门店banner
     * 2：门店名牌
     * 3：主推商品
     */
    @POST("scapp/shop/decoration/settings/v1/save")
    @FormUrlEncoded
    Observable<StringResponse> setShopShow(@Field("displayType") int displayType);

    /**
     * This reads back the display setting that setShopShow saves. Both settings paths are in
     * GRAY_URIS, so the read and the write switch to "hscapp" together.
     */
    @POST("scapp/shop/decoration/settings/v1/info")
    Observable<RetailShopDecorationShopShowResponse> getShopDecorationShopShow();

    /**
     * The activity and tag lists take no parameters. Both paths are in GRAY_URIS.
     */
    @POST("scapp/shop/decoration/common/v1/activities")
    Observable<BaseResponse<RetailActivityListBean>> getRetailActivityList();

    @POST("scapp/shop/decoration/common/v1/tags")
    Observable<BaseResponse<RetailShopTagListBean>> getShopTagList();

    /**
     * 选择营销商品
     * sp首页-活动商品
     */
    @POST("scapp/shop/decoration/product/relate/v1/activity/prods")
    @FormUrlEncoded
    Observable<BaseResponse<RetailRelateGoodListData>> getActivityGoodsList(@FieldMap Map<String, Object> params);

    /**
     * 选择营销商品
     * 热品
     */
    @POST("scapp/shop/decoration/product/relate/v1/hotsale/prods")
    @FormUrlEncoded
    Observable<BaseResponse<RetailRelateGoodListData>> getHotsaleGoodsList(@FieldMap Map<String, Object> params);

    /**
     * 选择营销商品
     * 门店标签
     */
    @POST("scapp/shop/decoration/product/relate/v1/tag/prods")
    @FormUrlEncoded
    Observable<BaseResponse<RetailRelateGoodListData>> getTagGoodsList(@FieldMap Map<String, Object> params);

    /**
     * The state field is sent as a form-encoded boolean. The path sits under "api/shop/decorate"
     * and is not in GRAY_URIS, so gray mode never rewrites it.
     */
    @POST("scapp/shop/decoration/api/shop/decorate/setRecommendClassify")
    @FormUrlEncoded
    Observable<StringResponse> setRecommendClassifyState(@Field("classifyType") int classifyType, @Field("state") boolean state);

    int STATE_OFF = 0;

    /**
     * 主推商品-选择活动托盘
     * sp首页-活动商品
     * @param params
     * classifyType，即type，1：推荐分类，2：门店标签
     */
    @POST("scapp/shop/decoration/api/product/getSpuInTag")
    @FormUrlEncoded
    Observable<RetailGoodsSpuResponse> getGoodsSpuInTag(@FieldMap Map<String, Object> params);

    /**
     * type and tagId choose the picture source, keyword filters it, and pageNum and pageSize page
     * through it. This path is in GRAY_URIS, together with the other "banner/online" paths.
     */
    @POST("scapp/shop/decoration/banner/online/v1/product/pictures")
    @FormUrlEncoded
    Observable<RetailPictureChoiceResponse> getPictures(@Field("type") int type,
                                                        @Field("tagId") long tagId,
                                                        @Field("keyword") String keyword,
                                                        @Field("pageNum") int pageNum,
                                                        @Field("pageSize") int pageSize
    );

    /**
     * This is the default pageSize for paged decoration calls such as getPictures. It is a fifth
     * of POSTER_PAGE_SIZE.
     */
    int DEFAULT_PAGE_SIZE = 20;

    /**
     * 保存门店名牌
     * @param picUrl 图片链接
     */
    @POST("scapp/shop/decoration/signage/v1/save")
    @FormUrlEncoded
    Observable<StringResponse> addSignBoard(@Field("url") String picUrl);

    /**
     * 删除门店名牌
     * @param signId 门店名牌id
     */
    @POST("scapp/shop/decoration/signage/v1/delete")
    @FormUrlEncoded
    Observable<BaseResponse> delSign(@Field("signId") long signId);

    /**
     * 查询门店名牌
     */
    @POST("scapp/shop/decoration/signage/v1/query")
    Observable<BaseResponse<RetailHealthShopSignageBean>> getSignList();

}
