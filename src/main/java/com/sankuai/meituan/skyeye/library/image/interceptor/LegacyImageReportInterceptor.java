/*
 * Same reporting as ImageReportInterceptor, for the older com.squareup.okhttp API. While
 * image_download is enabled, the response's URL, declared body length and media subtype go to
 * ImageReporter; otherwise the request is only forwarded. The request runs outside the try block
 * and reporting runs inside it, so only a network failure can stop the response from being
 * returned.
 */
package com.sankuai.meituan.skyeye.library.image.interceptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;
import com.sankuai.meituan.skyeye.library.core.SwitchManager;
import com.sankuai.meituan.skyeye.library.image.ImageReporter;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class LegacyImageReportInterceptor implements Interceptor{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(214054392923015659L);
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // Checked on every request, so toggling the switch needs no new client.
        if (!SwitchManager.getInstance().isEnabled("image_download", null, false)) {
            if (DebugConfig.blockLogEnabled) {
                System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", "image_download", "null"));
            }
            return chain.proceed(chain.request());
        }

        Request request = chain.request();
        // A failure of the request itself reaches the caller.
        Response response = chain.proceed(request);
        try {
            // If reporting throws, the response is still returned.
            if (request != null && response != null && response.body() != null) {
                ResponseBody body = response.body();
                Map<String, Object> lags = new HashMap<>();
                // Declared length only; -1 means the response gave no length, and the body stream
                // is left unread.
                lags.put("size", body.contentLength());
                if (body.contentType() != null) {
                    // For image/png this stores png; with no content type it stores an empty
                    // string.
                    lags.put("type", response.body().contentType().subtype());
                } else {
                    lags.put("type", "");
                }
                // urlString() gives the full request URL text, which becomes the report key.
                ImageReporter.report(request.urlString(), lags);
            }
        }catch (Exception e){
            // Reporting failures are ignored.
        }
        return response;
    }
}
