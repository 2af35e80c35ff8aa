/*
 * Declares the category endpoints as POST requests using Retrofit-style annotations, each
 * returning an rx Observable. Methods marked FormUrlEncoded send their Field arguments as form
 * fields. getPoiStatus, getKaCateStatus and templateTagFailRetry carry no fields and so need no
 * form encoding. CategoryRequestManager obtains the implementation through WMNetwork.getService
 * and subscribes through WMNetwork.request.
 */
package com.sankuai.meituan.retail.net.api.service;

import com.sankuai.meituan.retail.category.domain.bean.KaCategoryStatus;
import com.sankuai.meituan.retail.category.domain.bean.PoiStatusBean;
import com.sankuai.meituan.retail.category.domain.bean.TemplateTagRetryBean;
import com.sankuai.meituan.retail.category.domain.bean.TemplateTagStatusBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.net.api.data.CheckDeleteTagResultVo;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface CategoryService {

    @POST("api/retail/sink/getPoiStatus")
    Observable<RetailBaseResponse<PoiStatusBean>> getPoiStatus();

    @FormUrlEncoded
    @POST("api/retail/sink/getAllTag")
    Observable<FoodTagResponse> getAllCategory(@Field("inRecycleBin") String isCateGoryRecycle,
                                               @Field("sellStatus") String status);

    /**
     * Overloaded with the deprecated String version below. The parameter types decide which path
     * is called: a long tagId selects api/retail/sink/deleteTag.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/deleteTag")
    Observable<BaseResponse> deleteCategory(@Field("tagId") long tagId, @Field("type") int level);

    @FormUrlEncoded
    @POST("api/product/deleteTag")
    @Deprecated
    Observable<BaseResponse> deleteCategory(@Field("tagId") String tagId);

    /**
     * The response wraps CheckDeleteTagResultVo, so callers read isDeleteAble and getMsg from its
     * data.
     */
    @FormUrlEncoded
    @POST("api/product/checkDeleteTag")
    Observable<BaseResponse<CheckDeleteTagResultVo>> checkDeleteTag(@Field("tagId") String tagId);

    /**
     * tagIds goes out as one string field, so the caller must join the ids in the format the
     * server expects.
     */
    @FormUrlEncoded
    @POST("api/product/saveTagSeq")
    Observable<BaseResponse> saveCategoryList(@Field("tagIds") String tagIds, @Field("parentTagId") String tagId);


    @FormUrlEncoded
    @POST("api/retail/sink/saveTag")
    Observable<BaseResponse> saveFoodCategory(@Field("tagVo") String tagVo);

    @FormUrlEncoded
    @POST("api/product/getTag")
    Observable<BaseResponse<TagValue>> getFoodCategory(@Field("tagId") String tagId);


    @POST("api/retail/sink/getKaCateStatus")
    Observable<RetailBaseResponse<KaCategoryStatus>> getKaCateStatus();

    @FormUrlEncoded
    @POST("api/retail/sink/getTemplateTagStatus")
    Observable<RetailBaseResponse<TemplateTagStatusBean>> getTemplateTagStatus(@Field("taskId") int taskId);

    @POST("api/retail/sink/templateTagFailRetry")
    Observable<RetailBaseResponse<TemplateTagRetryBean>> templateTagFailRetry();

    /**
     * The form field is spelled manullayTags. Changing the spelling in the annotation changes the
     * parameter name the server receives.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/updateProductTagSort")
    Observable<StringResponse> updateSort(@Field("manullayTags") String manullayTags, @Field("intelligentTags") String intelligentTags);

}
