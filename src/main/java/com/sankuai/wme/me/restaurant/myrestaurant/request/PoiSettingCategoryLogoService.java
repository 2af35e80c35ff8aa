package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * poi设置三级类目及logo接口
 */
public interface PoiSettingCategoryLogoService {

    /**
     * 查询poi的三级类目及logo
     */
    @POST("api/poi/setting/category/logo")
    Observable<PoiSettingCategoryLogoResponse> getPoiSettingCategoryLogo();
}
