/*
 * Declares the HTTP service for special shop decoration: each method is bound by its annotations
 * to one POST path under api/shop/decorate, or api/vip/decorate for hot words, and returns an rx
 * Observable of the parsed reply. The query calls wrap the model beans in BaseResponse: sign and
 * poster lists, a poster preview, one poster's detail and the hot-word data. The calls that save,
 * sort, delete, upload or toggle return StringResponse. Methods marked FormUrlEncoded send their
 * Field arguments as form fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.api;

import android.support.annotation.IntDef;

import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.BoardItemBean;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.HotWordBean;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.PosterItemBean;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.PosterPreviewItem;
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
 * The path, encoding and form keys of each call come only from its annotations, so renaming a Java
 * parameter changes nothing on the wire. Changing a Field value changes the key the server
 * receives.
 */
public interface DecorateApi {


    /**
     * Marks int values that lint should limit to TYPE_POSTER or TYPE_SIGN. With SOURCE retention
     * the annotation is dropped after compilation, so nothing checks these values at run time.
     */
    @IntDef({TYPE_POSTER, TYPE_SIGN})
    @Retention(RetentionPolicy.SOURCE)
    @interface SPECIAL_TYPE_ENUM {

    }

    /**
     * Interface fields are implicitly public static final compile-time constants, so callers
     * inline 0 and 1 and must be recompiled if either value changes.
     */
    int TYPE_POSTER = 0;
    int TYPE_SIGN = 1;

    /**
     * 获取告示牌列表
     */
    @POST("api/shop/decorate/specialSign/query")
    Observable<BaseResponse<ArrayList<BoardItemBean>>> fetchSignList();


    /**
     * 获取海报列表
     */
    @POST("api/shop/decorate/specialPoster/query")
    Observable<BaseResponse<ArrayList<PosterItemBean>>> fetchPostList();

    /**
     * 获取海报预览
     */
    @POST("api/shop/decorate/specialPoster/preview")
    Observable<BaseResponse<PosterPreviewItem>> previewPoster();

    /**
     * 获取海报详情
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/specialPoster/queryDetail")
    Observable<BaseResponse<PosterItemBean>> fetchPostDetail(@Field("posterId") long posterId);


    /**
     * 获取火爆关键词
     */

    @POST("api/vip/decorate/hotword/list")
    Observable<BaseResponse<HotWordBean>> fetchHotWordList();


    /**
     * 保存告示牌
     */

    @FormUrlEncoded
    @POST("api/shop/decorate/specialSign/save")
    Observable<StringResponse> saveSign(@Field("imageUrl") String picUrl, @Field("videoUrlMp4") String mp4Url);


    /**
     * 保存特色海报
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/specialPoster/save")
    Observable<StringResponse> saveSpecialPoster(@Field("posterId") long posterID, @Field("picUrl") String posterUrl, @Field("spuIds") String spuIds);

    /**
     * 上传视频
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/video/upload")
    Observable<StringResponse> uploadSignVideo();


    /**
     * 海报排序
     */

    @FormUrlEncoded
    @POST("api/shop/decorate/specialPoster/sequence")
    Observable<StringResponse> sortPoster(@Field("posterIds") String posterIds);


    /**
     * 删除告示牌
     */

    @FormUrlEncoded
    @POST("api/shop/decorate/specialSign/del")
    Observable<StringResponse> deleteSign(@Field("signId") long signId);


    /**
     * 删除海报
     */

    @FormUrlEncoded
    @POST("api/shop/decorate/specialPoster/del")
    Observable<StringResponse> deletePoster(@Field("posterId") long posterId);

    /**
     * 设置特色装修开关
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/specialSwitch/save")
    Observable<StringResponse> setSpecialSwitch(@Field("specialSwitch") int specialSwitch);
}
