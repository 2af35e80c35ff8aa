/*
 * Declares the form-encoded POST endpoints for shop banner posters: paged listing, save, delete,
 * reorder, shelve or withdraw, detail, online templates and fonts. Each call returns an rx
 * Observable. Every path here is listed in HealthGrayNetInterceptor.GRAY_URIS. While both gray
 * flags are on, these requests go out with the leading "scapp" of the path changed to "hscapp".
 */
package com.sankuai.meituan.retail.health.domain.service;

import android.support.annotation.IntDef;

import com.sankuai.meituan.retail.health.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.health.poster.detail.RetailPosterDetailData;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterCategoryVo;
import com.sankuai.meituan.retail.health.poster.online.bean.RetailFontVo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import rx.Observable;

/**
 * Description: 全家桶接口定义
 */
public interface RetailHealthPosterService {

    /** 使用状态 */
    @IntDef({
            // The IntDef limits ints annotated with POSTER_VALID_ENUM to these three constants.
            // SOURCE retention means the check happens only in lint and the annotation is gone at
            // runtime.
            POSTER_INVALID,
            POSTER_VALID,
            POSTER_PENDING
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface POSTER_VALID_ENUM {
    }

    /**
     * The three states are the distinct values 0, 1 and 2, so each state maps to exactly one int.
     */
    int POSTER_INVALID = 0; //已下架
    /** 已经是计划状态，或者到达了营销时间且已经上架了 */
    int POSTER_VALID = 1; //已上架
    int POSTER_PENDING = 2; //待上架

    /**
     * This page size is five times DEFAULT_PAGE_SIZE (20) in the decoration service. queryPoster
     * takes pageSize as a plain int field, so nothing in the interface ties a call to this value.
     */
    int POSTER_PAGE_SIZE = 100;


    /**
     * 获取banner配置的页面
     */
    @POST("scapp/shop/decoration/banner/v1/list")
    @FormUrlEncoded
    Observable<RetailListPosterResponse> queryPoster(@Field("tabId") int tabId,
                                                     @Field("pageNum") int pageNum,
                                                     @Field("pageSize") int pageSize);

    /**
     * banner保存
     */
    @POST("scapp/shop/decoration/banner/v1/save")
    @FormUrlEncoded
    Observable<StringResponse> addPoster(@Field("posterId") long posterId,
                                         @Field("sourcePicTitle") String posterTitle,
                                         @Field("picUrl") String posterUrl,
                                         @Field("shelveType") int shelveType,
                                         @Field("startDay") long startDay,
                                         @Field("endDay") long endDay,
                                         @Field("weeks") String weeks,
                                         @Field("timeList") String timeListString,
                                         @Field("spuIds") String spuIds
    );

    /**
     * banner删除
     */
    @POST("scapp/shop/decoration/banner/v1/delete")
    @FormUrlEncoded
    Observable<StringResponse> deletePoster(@Field("posterId") long posterId);

    /**
     * banner排序
     */
    @POST("scapp/shop/decoration/banner/v1/order")
    @FormUrlEncoded
    Observable<StringResponse> sortPoster(@Field("posterIdList") String posterIdList);

    /**
     * banner开关，待上架撤销计划在此接口
     */
    @POST("scapp/shop/decoration/banner/v1/shelf")
    @FormUrlEncoded
    Observable<StringResponse> showPoster(@Field("posterId") long updatePosterId, @Field("valid") int valid);

    /**
     * banner详情
     */
    @POST("scapp/shop/decoration/banner/v1/detail")
    @FormUrlEncoded
    Observable<BaseResponse<RetailPosterDetailData>> getPosterDetailData(@Field("posterId") long posterId);

    /**
     * 获取模版列表
     */
    @POST("scapp/shop/decoration/banner/online/v2/template")
    Observable<BaseResponse<ArrayList<RetailHealthShopPosterCategoryVo>>> getTemplate();

    /**
     * 模版文案，获取所有字体
     */
    @POST("scapp/shop/decoration/common/v1/fonts")
    Observable<BaseResponse<ArrayList<RetailFontVo>>> getAllFont();

}
