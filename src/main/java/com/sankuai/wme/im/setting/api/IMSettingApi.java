/*
 * Retrofit service with one POST to the ring configuration endpoint, returning an rx Observable of
 * a wrapped list of voice beans.
 */
package com.sankuai.wme.im.setting.api;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.setting.bean.IMSettingVoiceBean;

import java.util.ArrayList;

import rx.Observable;

public interface IMSettingApi {
    @POST("api/instant/message/getRingConfig")
    Observable<BaseResponse<ArrayList<IMSettingVoiceBean>>> getIMSettingVoice();
}
