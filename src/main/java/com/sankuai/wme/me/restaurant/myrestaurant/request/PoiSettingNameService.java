/*
 * Declares the body-less POST that returns the store name and plaque data as
 * PoiSettingNameResponse, addressed by the nameGetPath constant.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * poi获取店铺名称接口
 */

public interface PoiSettingNameService {

    /**
     * 获取店铺名称和匾照片
     */
    String nameGetPath = "api/poi/setting/name";
    @POST(nameGetPath)
    Observable<PoiSettingNameResponse> getPoiSettingName();
}
