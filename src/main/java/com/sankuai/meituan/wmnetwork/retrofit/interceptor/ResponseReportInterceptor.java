/*
 * Passes each request on and inspects the response it gets back. When the "http_report" switch is
 * off and the HTTP status is 200, it reads the body as a string. If that text lacks the exact
 * fragment "code":0, a background task parses it as BaseResponse and reports the URL with the
 * business code plus 10000. The same response object is returned whether or not a report is made.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.wmnetwork.cat.CatCdnReport;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;

public class ResponseReportInterceptor implements com.sankuai.meituan.retrofit2.w {
    public static final int HTTP_STATUS_OK = 200;
    /**
     * Added to the business code before reporting, so a body with code 3 is reported as status
     * 10003.
     */
    public static final int ERROR_CODE_OFFSET = 10000;
    public static final String TAG;
    public static final Gson GSON;

    public static Gson getGson() {
        return GSON;
    }

    static {
        Paladin.record(3527661690773848388L);
        TAG = ResponseReportInterceptor.class.getName();
        GSON = new Gson();
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(com.sankuai.meituan.retrofit2.w.a chain) throws IOException {
        final Request request = chain.a();
        final com.sankuai.meituan.retrofit2.raw.d response = chain.a(request);

        // When the stored flag is true, reporting is skipped; it defaults to false, so reporting
        // is on by default.
        boolean isOfflineMonkey = SpManager.getInstance().getBoolean("http_report", false);
        if (!isOfflineMonkey && response.code() == HTTP_STATUS_OK) {
            final String body = response.body().string();
            // Plain substring test: "code":0 anywhere in the body, even nested, counts as success,
            // while a spaced form such as "code": 0 does not match and triggers a report.
            if (!body.contains("\"code\":0")) {
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsing runs off the calling thread; malformed JSON or a null result
                            // fails inside the try and is only logged.
                            BaseResponse baseResponse = getGson().fromJson(body, BaseResponse.class);
                            CatCdnReport.CatCdnReportBuilder cdnReportBuilder = new CatCdnReport.CatCdnReportBuilder();
                            cdnReportBuilder.url = request.url();
                            cdnReportBuilder.statusCode = baseResponse.code + ERROR_CODE_OFFSET;
                            cdnReportBuilder.build().reportPv();
                            AppLogger.logDebug(TAG, "requestUrl" + request.url());
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                    }
                });

            }

        }

        return response;
    }
}
