/*
 * Declares, with Retrofit annotations, the endpoints for shop posters. They cover querying pages
 * of posters by validity, adding, showing or deleting a poster, reordering posters and fetching a
 * poster's detail. They also load categories, templates and fonts, and check a template's purchase
 * record. Each method returns an rx Observable of a response model, and the form-encoded ones send
 * their arguments as the fields named by @Field. Ids travel as long values, while list-like inputs
 * such as spuIds, categoryIds and posterIds go as single strings.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model;

import android.support.annotation.IntDef;

import com.sankuai.wme.decoration.poster.detail.PosterDetailInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.FontVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterManagerTemplateVo;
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
 * 海报相关接口
 */

public interface PosterService {
    //代表无效的Id
    public static final long NO_ID = 0;

    // 最大一页的size
    static final int MAX_PAGE_SIZE = 100;

    /**
     * Source-only IntDef, so lint can flag a valid argument to queryPoster that is not one of the
     * three constants. The annotation is discarded at compile time and changes nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VALID_NO, VALID_YES, VALID_ANY})
    @interface POSTER_VALID_ENUM {
    }

    /**
     * 查询海报时， 海报是否有效的条件
     */
    static final int VALID_NO = 0;
    static final int VALID_YES = 1;
    /**
     * -1 lies outside the 0 and 1 validity values, so it cannot be confused with either.
     */
    static final int VALID_ANY = -1;

    /**
     * 获取有效{@code valid = VALID_YES}的海报列表             或
     * 获取无效的海报 {@code valid = VALID_NO}的海报列表   或
     * 获取全部海报 {@code valid = VALID_ANY}的海报列表
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/poster/query")
    Observable<ListPosterResponse> queryPoster(@Field("valid") @POSTER_VALID_ENUM int valid, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 添加海报
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/poster/add/v2")
    Observable<StringResponse> addPoster(@Field("posterId") long posterId, @Field("templateId") long templateId, @Field("picUrl") String picUrl, @Field("spuIds") String spuIds, @Field("beginDay") long beginDay,
                                         @Field("endDay") long endDay, @Field("beginTime") int beginTime, @Field("endTime") int endTime, @Field("weeks") String weeks);

    /**
     * 设置海报的有效性
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/poster/show")
    Observable<StringResponse> showPoster(@Field("posterId") long posterId, @Field("valid") int valid);

    /**
     * Sends only the poster id and answers with a StringResponse, like showPoster.
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/poster/del")
    Observable<StringResponse> deletePoster(@Field("posterId") long posterId);

    /**
     * 获取海报的分类列表信息
     */
    @POST("api/shop/decorate/poster/get/all")
    Observable<BaseResponse<ArrayList<ShopPosterCategoryVo>>> getPosterThemes();

    /**
     * 获取海报分类列表
     */
    @POST("/api/shop/decorate/poster/get/category")
    Observable<BaseResponse<ArrayList<ShopPosterCategoryVo>>> getAllCategory();

    /**
     * 批量获取海报模板
     */
    @FormUrlEncoded
    @POST("/api/shop/decorate/poster/get/template/batch")
    Observable<BaseResponse<ArrayList<ShopPosterManagerTemplateVo>>> getAllTemplate(@Field("categoryIds") String id);

    /**
     * 获取分类下的海报模板
     */
    @FormUrlEncoded
    @POST("/api/shop/decorate/poster/get/template/v2")
    Observable<BaseResponse<ArrayList<ShopPosterManagerTemplateVo>>> getTemplate(@Field("categoryId") long id);

    /**
     * 获取字体库
     */
    @POST("/api/shop/decorate/poster/get/fontlibrary")
    Observable<BaseResponse<ArrayList<FontVo>>> getAllFont();

    /**
     * 编辑海报排序
     */
    @POST("api/shop/decorate/poster/sequence")
    @FormUrlEncoded
    Observable<StringResponse> sortPoster(@Field("posterIds") String ids);

    /**
     * 获取海报详情
     */
    @POST("api/shop/decorate/poster/detail")
    @FormUrlEncoded
    Observable<BaseResponse<PosterDetailInfo>> getPosterDetailData(@Field("posterId") long posterId);

    /**
     * 检查模板的购买记录
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/template/check")
    Observable<BaseResponse<PosterTemplateBuyRecord>> getTemplateBuyRecord(@Field("templateId") long templateId);
}
