/*
 * Declares a POST call that form-encodes a store id, a scene type and an order view id and emits
 * the reply as an RxJava Observable of CustomerResponse.
 */
package com.sankuai.wme.customerservice;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface CustomerRequestBuilder {
    public static final String CUSTOM_URL_PATH = "api/system/customUrl/get";

    // sceneType 取值
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";

    @FormUrlEncoded
    @POST(CUSTOM_URL_PATH)
    public Observable<CustomerResponse> request(@Field("wmPoiId") String poiId, @Field("sceneType") String sceneType, @Field("orderViewId") String orderViewId);
}
