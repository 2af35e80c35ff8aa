/*
 * Retrofit service for the ring-status report: a form-encoded POST of user id, group and play
 * status that returns an Observable of BaseResponse.
 */
package com.sankuai.wme.im.tts.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface IMTTSRequest {

    /**
     * 上报响铃状态：0=开始响铃，2=响铃结束
     */
    @POST("gw/api/im/ring/remind/play/status")
    @FormUrlEncoded
    Observable<BaseResponse> setRemindRingStatus(@Field("userId") long userId, @Field("group") String group,
            @Field("playStatus") int playStatus);
}
