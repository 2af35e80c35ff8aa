/*
 * Declares one GET call that asks whether the voice entry is on for an account and shop. It sends
 * both ids as query parameters and returns an rx Observable.
 */
package com.sankuai.wme.voice_new.api;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 语音入口灰度状态查询接口
 */
public interface ClawVoiceEntryApi {

    String GRAY_PATH = "gw/api/ai/claw/shop/gray";

    @GET(GRAY_PATH)
    Observable<BaseResponse<ClawVoiceEntryGrayData>> queryGrayStatus(
            @Query("acctId") String acctId,
            @Query("wmPoiId") String wmPoiId
    );
}
