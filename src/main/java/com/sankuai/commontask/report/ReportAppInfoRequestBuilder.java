/*
 * Declares the form-encoded POST to api/poi/statistics; the map supplies the form fields and the
 * second argument becomes the "ignoreSetRouterProxy" query value.
 */
package com.sankuai.commontask.report;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.Map;

import rx.Observable;

public interface ReportAppInfoRequestBuilder {
    String REPORT_PATH = "api/poi/statistics";

    @FormUrlEncoded
    @POST(REPORT_PATH)
    Observable<StringResponse> reportAppInfo(@FieldMap Map<String, String> map, @Query("ignoreSetRouterProxy") String str);
}
