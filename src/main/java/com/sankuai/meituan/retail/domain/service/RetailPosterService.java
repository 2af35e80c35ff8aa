/*
 * Declares the poster endpoints for shop decoration: listing posters by tab and page, saving,
 * deleting, reordering, shelving, reading one poster's detail, and fetching fonts and template
 * styles. Every call that takes arguments sends them as form fields. List-like values such as
 * weeks, timeList, spuIds and posterIdList each go as one String that the caller has already
 * serialized. Write calls return StringResponse, while reads return BaseResponse or
 * RetailListPosterResponse.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.poster.detail.RetailPosterDetailData;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterCategoryVo;
import com.sankuai.meituan.retail.poster.online.bean.RetailFontVo;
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
 * Fields declared in an interface are implicitly public, static and final, so these constants are
 * shared by every user of the service; MAX_POSTER_PAGE_LIMIT is not wired into queryPoster, whose
 * pageSize comes from the caller.
 */
public interface RetailPosterService {
    /**
     * Candidate values 0, 1 and 2 for the int valid field sent by showPoster; the method signature
     * itself does not restrict valid to these numbers.
     */
    int VALID_DISABLED = 0;
    int VALID_ENABLED = 1;
    int VALID_PENDING = 2;
    //查询 列表
    int MAX_POSTER_PAGE_LIMIT = 100;

    /**
     * SOURCE retention means the compiler drops this marker, so it is absent from class files and
     * invisible to reflection; it has no members, so it lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface POSTER_VALID_ENUM {
    }

    /**
     * 查询 装修海报 列表
     *
     * @param tabId     当前 tab
     * @param pageNum   页码
     * @param pageSize  每页数量
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/banner/v1/list")
    Observable<RetailListPosterResponse> queryPoster(@Field("tabId") int tabId,
                                                     @Field("pageNum") int pageNum,
                                                     @Field("pageSize") int pageSize);

    //添加海报

    /**
     * 装修首页-新增海报详情
     *
     * @param posterId       海报id
     * @param sourcePicTitle 图片标题
     * @param picUrl         图片url
     * @param shelveType     时间类型
     * @param startDay       开始展示时间
     * @param endDay         结束展示时间
     * @param weeks          周期值，多个之间用逗号隔开
     * @param timeList       时间段list
     * @param spuIds         相关商品id集合
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/banner/v1/save")
    Observable<StringResponse> addPoster(@Field("posterId") long posterId,
                                         @Field("sourcePicTitle") String sourcePicTitle,
                                         @Field("picUrl") String picUrl,
                                         @Field("shelveType") int shelveType,
                                         @Field("startDay") long startDay,
                                         @Field("endDay") long endDay,
                                         @Field("weeks") String weeks,
                                         @Field("timeList") String timeList,
                                         @Field("spuIds") String spuIds);


    /**
     * 删除海报
     *
     * @param posterId 海报id
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/banner/v1/delete")
    Observable<StringResponse> deletePoster(@Field("posterId") long posterId);

    /**
     * 排序
     *
     * @param posterIdList
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/banner/v1/order")
    Observable<StringResponse> sortPoster(@Field("posterIdList") String posterIdList);

    /**
     * 上下架海报
     *
     * @param posterId
     * @param valid
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/banner/v1/shelf")
    Observable<StringResponse> showPoster(@Field("posterId") long posterId,
                                          @Field("valid") int valid);

    /**
     * 查询海报详情
     *
     * @param posterId 海报id
     */
    @FormUrlEncoded
    @POST("scapp/shop/decoration/banner/v1/detail")
    Observable<BaseResponse<RetailPosterDetailData>> getPosterDetailData(@Field("posterId") long posterId);

    /**
     * 获取图片字体
     */
    @POST("scapp/shop/decoration/common/v1/fonts")
    Observable<BaseResponse<ArrayList<RetailFontVo>>> getAllFont();

    /**
     * 获取模板样式列表
     */
    @POST("scapp/shop/decoration/banner/online/v2/template")
    Observable<BaseResponse<ArrayList<RetailShopPosterCategoryVo>>> getTemplate();
}
