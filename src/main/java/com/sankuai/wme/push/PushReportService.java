/*
 * Retrofit-style service whose endpoints take the full URL per call through @Url, so callers join
 * one of the three base URLs with a path constant; both calls post a JSON string as the form field
 * data.
 */
package com.sankuai.wme.push;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface PushReportService {
    String stageBaseUrl = "https://api.stage.example/";
    String testBaseUrl = "https://api.test.example/";
    String prodBaseUrl = "https://api.prod.example/";
    String batchReportPath = "gw/api/push/trace/batchReport";
    String readPath = "gw/api/push/trace/read";

    /**
     * PushReportUtil passes getReportBaseUrl() plus batchReportPath as the URL here.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseResponse<String>> reportArrive(@Url String url, @Field(value = "data") String jsonData);

    @POST
    @FormUrlEncoded
    Observable<BaseResponse<String>> reportRead(@Url String url, @Field(value = "data") String jsonData);

}
