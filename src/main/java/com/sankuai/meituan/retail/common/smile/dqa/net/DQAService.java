/*
 * Declares three form-encoded POST endpoints: one registers a test run, one fetches a group test
 * report and one ends a test. Each returns an rx Observable that emits a BaseResponse wrapping the
 * server's data.
 */
package com.sankuai.meituan.retail.common.smile.dqa.net;

import com.sankuai.meituan.retail.common.smile.dqa.net.register.RegisterResponseData;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public interface DQAService {

    @FormUrlEncoded
    @POST("/api/retail/sink/dqa/register")
    Observable<BaseResponse<RegisterResponseData>> register(@Field("groupId") int vendor, @Field("testJobId") int appId, @Field("buildId") int buildId, @Field("clientType") String client_type, @Field("unionId") String unionId);

    @FormUrlEncoded
    @POST("/api/retail/sink/dqa/getGroupTestResult")
    Observable<BaseResponse<JSONObject>> fetchReport(@Field("groupId") int vendor, @Field("testJobId") int appId, @Field("reportSummaryId") int reportSummaryId);

    @FormUrlEncoded
    @POST("/api/retail/sink/dqa/endTest")
    Observable<BaseResponse<String>> finishTask(@Field("reportSummaryId") int reportSummaryId);

}
