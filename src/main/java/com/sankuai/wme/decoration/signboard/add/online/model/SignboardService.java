/*
 * Declares the signboard template endpoints as Retrofit-style POST calls, each returning an rx
 * Observable whose payload is wrapped in BaseResponse. The batch call yields whole categories with
 * their templates, the purchased call is paged by page number and page size, and the canbuy call
 * answers for a single template id.
 */
package com.sankuai.wme.decoration.signboard.add.online.model;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.Observable;

public interface SignboardService {

    @POST("api/shop/decorate/sign/get/template/batch") Observable<BaseResponse<ArrayList<SignboardCategoryVo>>> getSignboardThemes();

    @POST("api/shop/decorate/sign/preview") Observable<BaseResponse<String>> getPreviewSignboardPoster();

    /**
     * pageNum and pageSize are sent as form-encoded fields, and Retrofit only accepts Field
     * parameters on a method marked FormUrlEncoded.
     */
    @FormUrlEncoded @POST("api/shop/decorate/sign/get/template/purchased") Observable<BaseResponse<ArrayList<SignboardTemplateVo>>> getPurchasedThemes(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * Sends templateId as a form field; the reply's canBuy flag and content text are parsed into
     * SignboardTemplateBuyRecord.
     */
    @FormUrlEncoded @POST("api/shop/decorate/sign/template/canbuy") Observable<BaseResponse<SignboardTemplateBuyRecord>> getTemplateBuyRecord(@Field("templateId") long templateId);


}
