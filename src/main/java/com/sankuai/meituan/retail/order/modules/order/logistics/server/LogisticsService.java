/*
 * Retrofit-style declarations for third-party logistics: one POST lists platforms, the other saves
 * a record from form fields, and each returns an Observable wrapped in BaseResponse.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.server;

import com.sankuai.meituan.retail.order.modules.order.logistics.domain.LogisticsPlatform;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public interface LogisticsService {

    @POST("api/retail/logistics/thirdLogistics/platform/query")
    Observable<BaseResponse<List<LogisticsPlatform>>> get3rdLogisticsPlatform();

    /**
     * FormUrlEncoded is required for FieldMap; each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/thirdLogistics/record")
    Observable<BaseResponse<JSONObject>> save3rdLogistics(@FieldMap Map<String, String> params);
}
