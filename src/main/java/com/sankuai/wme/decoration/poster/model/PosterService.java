/*
 * Declares the poster and template endpoints: categories, single, batch and paged templates,
 * purchase checks and purchased templates, and querying, adding, showing, ordering and deleting a
 * shop's posters. Every method is a form or bare POST whose reply arrives through an RxJava
 * Observable, parsed into the shared model types. Under Retrofit rules, paths with a leading slash
 * resolve from the server root, while the others resolve against the base URL's path.
 */
package com.sankuai.wme.decoration.poster.model;

import android.support.annotation.IntDef;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.decoration.poster.detail.PosterDetailInfo;
import com.sankuai.wme.decoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import rx.Observable;

public interface PosterService {
    long ID_NONE = 0L;
    int STATUS_ALL = -1;
    int STATUS_VALID = 1;
    int STATUS_INVALID = 0;
    int PAGE_SIZE_MAX = 100;

    /**
     * SOURCE retention makes this annotation only a lint check on int arguments such as
     * queryPoster's status; nothing enforces it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATUS_ALL, STATUS_VALID, STATUS_INVALID})
    public @interface POSTER_VALID_ENUM {
    }

    @POST("api/shop/decorate/poster/get/all")
    Observable<BaseResponse<ArrayList<ShopPosterCategoryVo>>> getPosterThemes();


    /**
     * Paged with the keys pageNo and pageSize, while queryPoster uses pageNum;
     * TemplateListPage.hasMore tells whether another page exists.
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/poster/get/template/v3")
    Observable<BaseResponse<TemplateListResponse.TemplateListPage>> getPosterTemplate(
            @Field("categoryId") long categoryId, @Field("sortType") int sortType, @Field("pageNo") int page, @Field("pageSize") int pageSize);

    /**
     * 获取单个海报模板的具体详情
     */
    @FormUrlEncoded
    @POST("/api/shop/decorate/poster/getTemplateById")
    Observable<BaseResponse<ShopPosterManagerTemplateVo>> getPosterTemplateById(
            @Field("templateId") long templateId);


    /**
     * query poster by status
     * @param status valid: 1; invalid: 0; all: -1
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/poster/query")
    Observable<ListPosterResponse> queryPoster(@Field("valid") int status, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * status reuses the valid codes and is sent under the same key, valid, that queryPoster uses.
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/poster/show")
    Observable<StringResponse> showPoster(@Field("posterId") long posterId, @Field("valid") int status);

    /**
     * The whole order travels as one string in posterIds rather than as a list field.
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/poster/sequence")
    Observable<StringResponse> sortPoster(@Field("posterIds") String posterIds);

    /**
     * Days go out as long here, while ListPosterPage.PosterItem reads them back as int startDay
     * and endDay; the begin keys also differ from the start names in that reply.
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/poster/add/v3")
    Observable<StringResponse> addPoster(@Field("posterId") long posterId, @Field("templateId") long templateId, @Field("picUrl") String picUrl,
                                         @Field("spuIds") String spuIds, @Field("beginDay") long beginDay, @Field("endDay") long endDay,
                                         @Field("beginTime") int beginTime, @Field("endTime") int endTime, @Field("weeks") String weeks,
                                         @Field("templateInputTextInfo") String templateInputTextInfo, @Field("timeShowStatus") int timeShowStatus);

    @FormUrlEncoded
    @POST("api/shop/decorate/poster/del")
    Observable<StringResponse> deletePoster(@Field("posterId") long posterId);

    /**
     * 获取所有商家装修海报分类
     */
    @POST("/api/shop/decorate/poster/get/category")
    Observable<BaseResponse<ArrayList<ShopPosterCategoryVo>>> getAllCategory();

    /**
     *获取商家装修海报
     * @param categoryIds   分类ID,对应商家装修海报分类接口
     */
    @FormUrlEncoded
    @POST("/api/shop/decorate/poster/get/template/batch")
    Observable<BaseResponse<ArrayList<ShopPosterManagerTemplateVo>>> getAllTemplate(@Field("categoryIds") String categoryIds);


    /**
     *获取商家装修海报
     * @param categoryId   分类ID,对应商家装修海报分类接口
     */
    @FormUrlEncoded
    @POST("/api/shop/decorate/poster/get/template/v2")
    Observable<BaseResponse<ArrayList<ShopPosterManagerTemplateVo>>> getTemplate(@Field("categoryId") long categoryId);

    /**
     * 通过资源Id获取资源详细信息
     * @param posterId  资源ID
     */
    @FormUrlEncoded
    @POST("/api/shop/decorate/poster/detail/v2")
    Observable<BaseResponse<PosterDetailInfo>> getPosterDetailData(@Field("posterId") long posterId);

    /**
     * The reply body is a PosterTemplateBuyRecord carrying canBuy and a content string for the
     * template.
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/template/check")
    Observable<BaseResponse<PosterTemplateBuyRecord>> getTemplateBuyRecord(@Field("templateId") long templateId);

    /**
     * Unlike getPosterTemplate, this returns the whole TemplateListResponse rather than
     * BaseResponse around the page, so callers reach the page through a different wrapper.
     */
    @FormUrlEncoded
    @POST("/api/shop/decorate/poster/get/template/purchased")
    Observable<TemplateListResponse> getPurchasedTemplate(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);
}
