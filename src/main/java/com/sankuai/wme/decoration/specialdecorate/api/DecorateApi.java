/*
 * Declares the POST endpoints for the shop's special decoration: saving, listing and deleting
 * signs, previewing, loading, listing, deleting, reordering and saving posters, loading store
 * poster categories and templates, and setting the special switch. Each method returns an rx
 * Observable. It carries either a StringResponse or a BaseResponse that wraps the typed model.
 * Methods that send form fields carry @FormUrlEncoded. The parameterless queries send no form
 * fields.
 */
package com.sankuai.wme.decoration.specialdecorate.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.decoration.specialdecorate.model.BoardItemBean;
import com.sankuai.wme.decoration.specialdecorate.model.PosterItemBean;
import com.sankuai.wme.decoration.specialdecorate.model.PosterPreviewItem;

import java.util.ArrayList;

import rx.Observable;

/**
 * <p>
 * 装修接口
 */
public interface DecorateApi {

    /**
     * *****************************************************
     * 保存招牌图片与视频
     * *****************************************************
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/specialSign/save")
    Observable<StringResponse> saveSign(@Field("imageUrl") String imageUrl, @Field("videoUrlMp4") String videoUrlMp4);

    /**
     * Takes no arguments and returns every sign as a list of BoardItemBean.
     */
    @POST("api/shop/decorate/specialSign/query")
    Observable<BaseResponse<ArrayList<BoardItemBean>>> fetchSignList();

    /**
     * Takes no arguments; the server decides what the preview contains.
     */
    @POST("api/shop/decorate/specialPoster/preview")
    Observable<BaseResponse<PosterPreviewItem>> previewPoster();

    @FormUrlEncoded
    @POST("api/shop/decorate/specialPoster/queryDetail")
    Observable<BaseResponse<PosterItemBean>> fetchPostDetail(@Field("posterId") long posterId);

    @FormUrlEncoded
    @POST("api/shop/decorate/specialSign/del")
    Observable<StringResponse> deleteSign(@Field("signId") long signId);

    @FormUrlEncoded
    @POST("api/shop/decorate/specialPoster/del")
    Observable<StringResponse> deletePoster(@Field("posterId") long posterId);

    @POST("api/shop/decorate/specialPoster/query")
    Observable<BaseResponse<ArrayList<PosterItemBean>>> fetchPostList();

    /**
     * Every poster id travels in the single posterIds string, so the caller builds the order and
     * its separator.
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/specialPoster/sequence")
    Observable<StringResponse> sortPoster(@Field("posterIds") String posterIds);

    /**
     * Saves a poster under posterId. The goods ids, the template text info and timed all go as
     * plain strings, and templateId goes as an int.
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/specialPoster/save")
    Observable<StringResponse> addSpecialPoster(@Field("posterId") long posterId, @Field("picUrl") String picUrl, @Field("spuIds") String spuIds,
                                                @Field("templateId") int templateId, @Field("templateInputTextInfo") String templateInputTextInfo,
                                                @Field("timed") String timed);

    /**
     * Unlike most paths here this one starts with a slash. Under Retrofit's URL rules it resolves
     * against the host root, not against the base URL's path.
     */
    @FormUrlEncoded
    @POST("/api/shop/decorate/store/category")
    Observable<BaseResponse<ArrayList<com.sankuai.wme.decoration.poster.list.ShopPosterCategoryVo>>> getStoreCategory(@Field("materialType") int materialType);

    /**
     * categoryIds is one string; materialType has the same meaning as in getStoreCategory.
     */
    @FormUrlEncoded
    @POST("/api/shop/decorate/store/template")
    Observable<BaseResponse<ArrayList<com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo>>> getStoreTemplate(@Field("categoryIds") String categoryIds, @Field("materialType") int materialType);

    /**
     * The switch state is sent as an int form field.
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/specialSwitch/save")
    Observable<StringResponse> setSpecialSwitch(@Field("specialSwitch") int specialSwitch);
}
