/*
 * Declares two form-encoded POST calls, one for the pop-up notice list and one for the in-app
 * message list. Each call sends a single deviceType field and returns an Rx Observable that emits
 * the list wrapped in a BaseResponse.
 */
package com.sankuai.meituan.retail.common.health.notice.service;

import com.sankuai.meituan.retail.common.health.notice.model.HealthNoticeItem;
import com.sankuai.meituan.retail.common.health.notice.model.HealthTipItem;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface HealthNoticeApiService {


    @FormUrlEncoded
    @POST("https://health-service.example/msg/b/app/pop-up/list")
    Observable<BaseResponse<List<HealthNoticeItem>>> queryNoticeList(@Field("deviceType") String deviceType);

    @FormUrlEncoded
    @POST("https://health-service.example/msg/b/app/app-msg/list")
    Observable<BaseResponse<List<HealthTipItem>>> queryTipList(@Field("deviceType") String deviceType);
}
