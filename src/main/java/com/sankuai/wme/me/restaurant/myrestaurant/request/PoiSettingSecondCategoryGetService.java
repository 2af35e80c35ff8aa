/*
 * Declares the form-encoded POST that lists second-level categories as a BaseResponse of ArrayList
 * of SpCategory. Unlike the third-level list call, it takes a field map. Its request body is built
 * only from the entries the caller puts into map.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.me.category.SpCategory;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public interface PoiSettingSecondCategoryGetService {

    /**
     * 查询poi的二级类目列表
     */
    @FormUrlEncoded
    @POST("api/poi/setting/second/category/get")
    Observable<BaseResponse<ArrayList<SpCategory>>> getPoiSettingSecondCategory(
            @FieldMap Map<String, String> map);
}
