/*
 * Retrofit-style API whose calls return RxJava Observables. One POST takes no arguments and yields
 * a typed device status. The other sends a comment tied to a device id.
 */
package com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice;

import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.bean.DeviceStatusResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface BanmaSmartDeviceService {

    @POST("api/poi/fetchDevice/info")
    Observable<DeviceStatusResponse> fetchDeviceStatus();

    /**
     * Form-encoded, so comment and deviceId go into the request body as form fields; only a bare
     * BaseResponse comes back.
     */
    @FormUrlEncoded
    @POST("api/poi/fetchDevice/feedback")
    Observable<BaseResponse> feedbackDeviceStatus(
            @Field("comment") String comment, @Field("deviceId") String deviceId);

}
