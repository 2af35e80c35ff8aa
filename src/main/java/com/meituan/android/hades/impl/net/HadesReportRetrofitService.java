/*
 * Declares the report and config endpoints as Retrofit-style calls with relative paths. Four
 * report paths each have a plain method and a @GZIP-marked method that post the same JSON body
 * type. The businessTrail pair takes HadesBizParamV2, the other pairs take HadesBizParam, and
 * every report call returns ApiResponse2. The one GET pulls client config as a raw JSON object
 * wrapped in HadesResponse.
 */
package com.meituan.android.hades.impl.net;

import com.google.gson.JsonObject;
import com.meituan.android.hades.report.ApiResponse2;
import com.meituan.android.hades.report.HadesBizParam;
import com.meituan.android.hades.report.HadesBizParamV2;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.GZIP;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

public interface HadesReportRetrofitService {

    @Headers({"Content-Type: application/json"})
    @POST("widget/report/reportProductLink")
    Call<ApiResponse2<Object>> reportHadesBiz(@Body HadesBizParam bizParam);


    @GZIP
    @Headers({"Content-Type: application/json"})
    @POST("widget/report/reportProductLink")
    Call<ApiResponse2<Object>> gzipReportHadesBiz(@Body HadesBizParam bizParam);

    @GZIP
    @Headers({"Content-Type: application/json"})
    @POST("widget/report/reportBusinessTrail")
    Call<ApiResponse2<Object>> gzipReportHadesBizV2(@Body HadesBizParamV2 bizParam);

    @Headers({"Content-Type: application/json"})
    @POST("widget/report/reportProductLinkForReport")
    Call<ApiResponse2<Object>> reportHadesSampleLog(@Body HadesBizParam bizParam);

    @GZIP
    @Headers({"Content-Type: application/json"})
    @POST("widget/report/reportProductLinkForReport")
    Call<ApiResponse2<Object>> gzipReportHadesSampleLog(@Body HadesBizParam bizParam);

    @Headers({"Content-Type: application/json"})
    @POST("widget/report/reportBusinessTrail")
    Call<ApiResponse2<Object>> reportHadesBizV2(@Body HadesBizParamV2 bizParam);

    @Headers({"Content-Type: application/json"})
    @POST("widget/report/reportLog")
    Call<ApiResponse2<Object>> reportHadesKeyRouteLog(@Body HadesBizParam bizParam);

    @GZIP
    @Headers({"Content-Type: application/json"})
    @POST("widget/report/reportLog")
    Call<ApiResponse2<Object>> gzipReportHadesKeyRouteLog(@Body HadesBizParam bizParam);

    /**
     * Each map entry is sent as a query parameter, and the reply's data arrives as an untyped
     * JsonObject for the caller to parse.
     */
    @GET("widget/kkConfig/batchPullClientConfig")
    Call<HadesResponse<JsonObject>> batchPullClientConfig(@QueryMap Map<String, String> params);
}
