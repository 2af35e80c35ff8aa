package com.sankuai.waimai.addrsdk.api;

import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.waimai.addrsdk.mvp.bean.AddressConfig;
import com.sankuai.waimai.addrsdk.mvp.bean.BaseResponse;
import com.sankuai.waimai.addrsdk.mvp.bean.CityListBean;
import com.sankuai.waimai.addrsdk.mvp.bean.CitySearchListBean;

import rx.Observable;

/**
 * Requests of the address SDK. The paths follow the method names (the original paths are not in
 * the sources); the host is the app's base URL, redirected by HostRedirectInterceptor.
 */
public interface AddressApi {

    @POST("addrsdk/getConfig")
    Observable<BaseResponse<AddressConfig>> getConfig();

    @POST("addrsdk/cityList")
    Observable<BaseResponse<CityListBean>> cityList();

    @FormUrlEncoded
    @POST("addrsdk/citySearch")
    Observable<BaseResponse<CitySearchListBean>> citySearch(@Field("words") String words);
}
