/*
 * Declares the product search HTTP endpoints as a Retrofit-style interface. Each method returns an
 * rx Observable of BaseResponse wrapping that endpoint's payload. Methods marked FormUrlEncoded
 * send their arguments as form fields, either one at a time through Field or as a whole map
 * through FieldMap. Methods without that mark take no parameters and send none.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.SpProductDetail;
import com.sankuai.wme.wmproduct.food.foodinfo.model.PropertySug;
import com.sankuai.wme.wmproduct.food.foodinfo.model.ValidArg;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmProductSearchVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmSpuHotWords;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public interface FoodSearchApi {
    @FormUrlEncoded
    @POST("api/product/searchSpuInRecycleBin")
    rx.Observable<BaseResponse<ArrayList<WmProductSpuVo>>> searchSpuInRecyclerBin(@Field("spuPrefix") String query);

    @POST("api/product/getValidArgs")
    rx.Observable<BaseResponse<List<ValidArg>>> getFoodRules();

    @POST("api/product/submit/audit")
    rx.Observable<BaseResponse<JSONObject>> submitFoodAudit();

    @POST("api/product/online/status")
    rx.Observable<BaseResponse<WmAuditStatus>> getAuditStatus();

    @FormUrlEncoded
    @POST("api/product/searchSpu")
    rx.Observable<BaseResponse<ArrayList<WmProductSearchVo>>> getSearchResultList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/product/spuSug")
    Observable<BaseResponse<ArrayList<WmProductSpuVo>>> getSearchSugList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/retail/getSpuByUpcCode")
    Observable<BaseResponse<SpProductDetail>> getRetailSpuByUpcCode(@Field("upcCode") String upcCode, @Field("type") String spMode);

    @POST("api/product/spuPropertySug")
    rx.Observable<BaseResponse<List<PropertySug>>> getProductSpuPropertySug();

    @FormUrlEncoded
    @POST("api/product/picSelect")
    rx.Observable<BaseResponse<com.sankuai.wme.wmproduct.food.search.FoodSearchPictures>> loadFoodPictures(@Field("name") String fieldStr, @Field("pageNum") String pageNum);

    @FormUrlEncoded
    @POST("api/product/recycleSpu")
    rx.Observable<BaseResponse> recycleFoodSpus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/product/getSpuInRecycle")
    rx.Observable<BaseResponse<ArrayList<WmProductSpuVo>>> getRecycleFood(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/product/getWmProductSearchTerms")
    rx.Observable<BaseResponse<WmSpuHotWords>> getHotSearchWords(@Field("spuId") String spuId);
}
