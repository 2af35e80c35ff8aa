/*
 * Declares the POST that returns PoiSettingGetResponse, addressed by the settingGetPath constant.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface PoiSettingGetService {

    /**
     * 查询poi的认证信息审核标志
     */
    String settingGetPath = "api/poi/setting/get";
    /**
     * The Javadoc above settingGetPath describes this call, not the string constant itself.
     */
    @POST(settingGetPath)
    Observable<PoiSettingGetResponse> getPoiSetting();
}
