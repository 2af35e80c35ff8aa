/*
 * Declares three request methods that return RxJava Observables: two parameterless calls that
 * yield a StringResponse, and a form-encoded POST that reports four integer status values.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface CallWayApi {
    @POST("/gw/api/change/sign/changesign")
    Observable<StringResponse> changeSignInfo();
    @GET("/gw/api/rateV2/changeRemindInfo")
    Observable<StringResponse> changeRemindInfo();
    /**
     * The Java parameter names differ from the form keys: callType is sent as bluetoothStatus,
     * noticeType as noticeStatus, and clientVoice as voice.
     */
    @FormUrlEncoded
    @POST("/gw/api/poi/customer/service/autoaccept/config")
    Observable<BaseResponse> reportStatusInfo(@Field("bluetoothStatus") int callType,
                                              @Field("noticeStatus") int noticeType,
                                              @Field("voice") int clientVoice, @Field("voiceCount") int voiceCount);
}
