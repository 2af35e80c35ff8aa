/*
 * Reads and changes the store's auto-accept setting. The change call sends autoAccept as a form
 * field, whose values are the constants AUTO_ACCEPT_ON ("1") and AUTO_ACCEPT_OFF ("0").
 */
package com.sankuai.wme.order.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface OrderPoiInfoApi {
    String AUTO_ACCEPT_ON = "1";
    String AUTO_ACCEPT_OFF = "0";

    @POST("api/poi/mAutoaccept/check")
    Observable<BaseResponse<String>> checkPoiAutoAccept();

    @FormUrlEncoded
    @POST("api/poi/mAutoaccept/change")
    Observable<BaseResponse<String>> changePoiAutoAccept(@Field("autoAccept") String autoAccept);

}
