/*
 * Fetches the merchant entrance status with a single form POST. It also describes the returned
 * fields: the merchant state, this week's on-time rate and its state, a control tip, and period
 * timing values.
 */
package com.sankuai.wme.order.api;

import android.support.annotation.Keep;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.c;

import java.util.HashMap;

import rx.Observable;

public final class WaitingDinnerOutEntranceInfoApi {

    public interface WaitingDinnerOutEntranceInfoService {

        @FormUrlEncoded
        @POST("api/food/v1/entrance/get")
        Observable<BaseResponse<EntranceInfo>> request(@FieldMap HashMap<String, String> map);
    }


    public static void request(String tag, ResponseSubscriber<BaseResponse<EntranceInfo>> callback){
        // The form map is always a new empty HashMap, so the request carries no fields.
        WMNetwork.a(WMNetwork.a(WaitingDinnerOutEntranceInfoService.class).request(new HashMap<String, String>()),
                callback, tag);
    }


    @Keep
    public static class EntranceInfo extends BaseResponse{

        /**
         * 商家状态：
         * 1-正常状态
         * 2-繁忙状态
         * 3-温馨提示
         */

        public static final int TYPE_NORMAL = 1;

        public static final int TYPE_BUSY = 2;

        public static final int TYPE_TEMP = 3;
        /**
         * 本周准点率状态：
         * 1-正常状态
         * 2-异常状态
         */

        public static final int ON_TIME_STATUS_NORMAL = 1;

        public static final int ON_TIME_STATUS_ABNORMAL = 2;

        /**
         * Expected to hold TYPE_NORMAL, TYPE_BUSY or TYPE_TEMP.
         */
        public int type;

        public int sendoutTime; // 预计最终配送完成时间

        public int weekOnTimePercent; // 本周准点率

        /**
         * Expected to hold ON_TIME_STATUS_NORMAL or ON_TIME_STATUS_ABNORMAL.
         */
        public int onTimeStatus; // 本周准点率状态

        public String controlTip; //控制提示文案

        public int endOffsetSecond;

        public int beginOffsetSecond;

        public String periodTip;

        public int recommendTime;

        public int tempPeriodStatus;

    }
}
