/*
 * Declares the two POST endpoints. Both send a caller-built body to a full URL given per call and
 * parse the reply as NetReport.ReportResponse.
 */
package com.meituan.android.common.performance.net;

import com.meituan.android.common.performance.serialize.NetReport;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.http.AUTODOWNGRADE;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

public interface ReportApiRetrofitService {
    /**
     * Only the performance endpoint carries AUTODOWNGRADE, and it declares no gzip encoding.
     */
    @AUTODOWNGRADE
    @Headers({"Accept-Charset: UTF-8"})
    @POST
    Call<NetReport.ReportResponse> postPerfData(@Url String preUrl, @Body RequestBody request);

    /**
     * This header only declares gzip. Nothing here compresses the body, so callers must pass an
     * already-compressed RequestBody.
     */
    @Headers({"Accept-Charset: UTF-8", "Content-Encoding: gzip"})
    @POST
    Call<NetReport.ReportResponse> postCrashData(@Url String preUrl, @Body RequestBody request);
}
