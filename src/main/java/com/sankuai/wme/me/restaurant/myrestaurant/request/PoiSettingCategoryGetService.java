/*
 * Declares the body-less POST that returns the category list as PoiSettingCategoryGetResponse. Its
 * path is the categoryGetPath constant, which is implicitly public static final.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * poi设置三级类目列表接口
 */
public interface PoiSettingCategoryGetService {

    String categoryGetPath = "api/poi/setting/category/get";
    /**
     * 查询poi的三级类目
     */
    @POST(categoryGetPath)
    Observable<PoiSettingCategoryGetResponse> getPoiSettingCategory();
}
