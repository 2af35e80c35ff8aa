/*
 * Declares the HTTP endpoints for product search, the recycle bin, rule and audit queries, picture
 * lookup and suggestion lists, each returning an RxJava Observable for one server call.
 * WMNetwork.getService turns the interface into a working client, as ProductApi does, and the
 * resulting Observable is handed to WMNetwork.sendRequest. Methods marked form-encoded send their
 * arguments as form fields; the rest take no arguments.
 */
package com.sankuai.wme.wmproduct.net.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.food.foodinfo.model.PropertySug;
import com.sankuai.wme.wmproduct.food.foodinfo.model.ValidArg;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmSpuHotWords;
import com.sankuai.wme.wmproduct.food.search.FoodSearchPictures;
import com.sankuai.wme.wmproductapi.data.SpProductDetail;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public interface FoodSearchApi {

    /**
     * The map is sent as-is as form fields, so the caller decides every key; the reply decodes
     * into a list of spu records.
     */
    @FormUrlEncoded
    @POST("api/product/getSpuInRecycle")
    Observable<BaseResponse<ArrayList<WmProductSpuVo>>> getRecycleFood(@FieldMap Map<String, String> params);

    /**
     * ProductApi.recycleFoodSpusByTag fills this map with tagId and a JSON array string under
     * spuIds; the untyped BaseResponse carries no decoded payload.
     */
    @FormUrlEncoded
    @POST("api/product/recycleSpu")
    Observable<BaseResponse> recycleFoodSpus(@FieldMap Map<String, String> params);

    /**
     * Only the spuPrefix field is sent; matches come back as spu records.
     */
    @FormUrlEncoded
    @POST("api/product/searchSpuInRecycleBin")
    Observable<BaseResponse<ArrayList<WmProductSpuVo>>> searchSpuInRecyclerBin(@Field("spuPrefix") String spuPrefix);

    @GET("api/product/getValidArgs")
    Observable<BaseResponse<List<ValidArg>>> getFoodRules();

    @POST("api/product/online/status")
    Observable<BaseResponse<WmAuditStatus>> getAuditStatus();

    @POST("api/product/submit/audit")
    Observable<BaseResponse<JSONObject>> submitFoodAudit();

    /**
     * Page number and page size go as strings, so callers convert them before calling.
     */
    @FormUrlEncoded
    @POST("api/product/picSelect")
    Observable<BaseResponse<FoodSearchPictures>> loadFoodPictures(@Field("name")String name, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("api/retail/getSpuByUpcCode")
    Observable<BaseResponse<SpProductDetail>> getRetailSpuByUpcCode(@Field("upcCode") String upcCode, @Field("type") String type);

    /**
     * ProductApi.searchSpuSug builds this map with the keys inRecycleBin, spuPrefix, sellStatus
     * and searchWord.
     */
    @FormUrlEncoded
    @POST("api/product/spuSug")
    Observable<BaseResponse<ArrayList<WmProductSpuVo>>> getSearchSugList(@FieldMap Map<String, String> params);

    @POST("api/product/spuPropertySug")
    Observable<BaseResponse<ArrayList<PropertySug>>> getProductSpuPropertySug();

    @FormUrlEncoded
    @POST("/api/product/getWmProductSearchTerms")
    Observable<BaseResponse<WmSpuHotWords>> getHotSearchWords(@Field("spuId") String spuId);


}
