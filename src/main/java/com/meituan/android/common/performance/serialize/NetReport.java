package com.meituan.android.common.performance.serialize;

import com.meituan.android.common.performance.net.ReportApiRetrofit;
import com.meituan.android.common.performance.utils.LogUtil;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;

/**
 * Posts collected performance data to the report server through {@link ReportApiRetrofit}.
 * Called from report threads: the request runs synchronously.
 */
public class NetReport {
    private static final String LOG_TAG = NetReport.class.getSimpleName();

    /** Server answer to a report; callers only look at whether the call succeeded. */
    public static class ReportResponse {
    }

    /** Posts data (a JSON string) to url; failures are logged and dropped. */
    public static void report(String url, String data) {
        try {
            Response<ReportResponse> response = ReportApiRetrofit.getInstance()
                    .postPerfData(url, RequestBodyBuilder.build(data.getBytes("UTF-8"), "application/json"))
                    .execute();
            LogUtil.d(LOG_TAG, "report " + url + ": " + (response == null ? "no response" : response.code()));
        } catch (Throwable e) {
            LogUtil.e(LOG_TAG, "report " + url + " failed", e);
        }
    }
}
