/*
 * Declares the HTTP endpoints for reading blocked-meal options and for reporting a chosen option.
 * Static helpers build each call and hand it, with the caller's subscriber and tag, to
 * WMNetwork.a. The report helper flattens its arguments into form fields and writes numbers as
 * decimal strings.
 */
package com.sankuai.wme.order.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.HashMap;

import rx.Observable;

public final class NewBlockDinnerInfoApi {

    public static final String TAG = "NewBlockDinnerInfoApi";


    /**
     * 办公，日常堵餐回调接口
     */
    public interface WaitingMealOptionService {

        @GET("gw/api/v2/r/waitMeal/option")
        Observable<BaseResponse<NewBlockDinnerInfo>> getMealOption();

        /**
         * FormUrlEncoded together with FieldMap sends each map entry as a form field in the POST
         * body.
         */
        @FormUrlEncoded
        @POST("/gw/api/v2/w/report/waitMeal")
        Observable<BaseResponse> reportMealOption(@FieldMap HashMap<String, String> map);

    }

    /**
     * 堵餐基础信息查询接口
     */
    public static void fetchMealOption(String tag, ResponseSubscriber<BaseResponse<NewBlockDinnerInfo>> callback) {
        WMNetwork.a(WMNetwork.a(WaitingMealOptionService.class).getMealOption(),
                callback, tag);
    }

    /**
     * 上报堵餐信息的接口
     */
    public static void reportMealOption2(String tag,
                                         int sceneType,
                                         String action,
                                         long expireTime,
                                         int effectTime,
                                         String balanceUuid,
                                         ResponseSubscriber<BaseResponse> callback) {
        // The map keys are the form field names the server reads, so they must match exactly.
        HashMap<String, String> map = new HashMap<>();
        map.put("sceneType", String.valueOf(sceneType));
        map.put("action", action);
        // Only scene type 5 skips expireTime. Every other scene type sends all five fields, with
        // expireTime written as a decimal long.
        if(sceneType != NewBlockDinnerInfo.ReportConstants.TYPE_5)
        {
            map.put("expireTime", String.valueOf(expireTime));
        }
        map.put("effectTime", String.valueOf(effectTime));
        // balanceUuid and action are put in the map as given, with no check or conversion.
        map.put("balanceUuid", balanceUuid);

        WMNetwork.a(WMNetwork.a(WaitingMealOptionService.class).reportMealOption(map),
                callback, tag);
    }


}
