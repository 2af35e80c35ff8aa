/*
 * Retrofit interface with one parameterless POST that returns store settings as an Rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.restaurant;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface PoiSettingGetService {
    String POI_SETTING_GET_PATH = "api/poi/setting/get";

    @POST(POI_SETTING_GET_PATH)
    Observable<PoiSettingGetResponse> getPoiSetting();
}
