/*
 * Declares the HTTP POST endpoints for online signboard decoration, each returning an Rx
 * Observable whose payload is wrapped in BaseResponse. They fetch the template categories, paged
 * purchased templates, a preview string, the font library and whether one template can be bought.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.Observable;

public interface SignboardService {
    @POST("api/shop/decorate/sign/get/template/batch")
    Observable<BaseResponse<ArrayList<SignboardCategoryVo>>> getSignboardThemes();

    /**
     * 获取购买的模板
     * @param pageSize    每页的数量
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/sign/get/template/purchased")
    Observable<BaseResponse<ArrayList<SignboardTemplateVo>>> getPurchasedThemes(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @POST("api/shop/decorate/sign/preview")
    Observable<BaseResponse<String>> getPreviewSignboardPoster();

    /**
     * Only this path starts with a slash, which under Retrofit's URL rules resolves it from the
     * host root rather than below the base URL's path.
     */
    @POST("/api/shop/decorate/poster/get/fontlibrary")
    Observable<BaseResponse<ArrayList<SignboardFont>>> getAllFont();

    @FormUrlEncoded
    @POST("api/shop/decorate/sign/template/canbuy")
    Observable<BaseResponse<SignboardTemplateBuyRecord>> getTemplateBuyRecord(@Field("templateId") long templateId);
}
