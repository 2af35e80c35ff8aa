/*
 * Declares three wait-meal endpoints: an index configuration, a display flag, and an after-meal
 * pressure flag. Each endpoint has a static wrapper that passes the call, the callback and the tag
 * to WMNetwork.a. Of these wrappers, only fetchGray is public.
 */
package com.sankuai.wme.order.api;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.c;

import rx.Observable;

public final class WaitMealApi {
    /**
     * 配置接口
     */
    public interface WaitMealService {

        /**
         * The response body parses into WaitMealTip, whose buttonForbidden value drives
         * isTakeEffect.
         */
        @GET("/gw/api/r/waitMeal/index/config/get")
        Observable<BaseResponse<WaitMealTip>> request();

        /**
         * The result arrives as a StringResponse, not as a typed bean, so the caller must read its
         * content itself.
         */
        @GET("/gw/api/r/waitMeal/poi/gray/new")
        Observable<StringResponse> getGray();


        /**
         * Uses POST with no body or parameters, while the other two endpoints use GET.
         */
        @POST("/gw/api/r/orderPressure/afterMeal/get")
        Observable<BaseResponse<Boolean>> getAtmos();
    }


    /**
     * 配置
     */
    private static void fetchIndexConfig(String tag, c<BaseResponse<WaitMealTip>> callback) {
        WMNetwork.a(WMNetwork.a(WaitMealService.class).request(),
                callback, tag);
    }

    /**
     * 是否展示
     */
    public static void fetchGray(String tag, c<StringResponse> callback) {
        WMNetwork.a(WMNetwork.a(WaitMealService.class).getGray(),
                callback, tag);
    }


    private static void fetchAtmos(String tag, c<BaseResponse<Boolean>> callback) {
        WMNetwork.a(WMNetwork.a(WaitMealService.class).getAtmos(),
                callback, tag);
    }
}
