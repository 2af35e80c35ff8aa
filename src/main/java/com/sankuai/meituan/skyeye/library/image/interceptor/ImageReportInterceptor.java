/*
 * OkHttp 3 interceptor that, while the image_download switch is on, forwards each request and
 * reports the response URL with its body's declared length and media subtype through
 * ImageReporter. While the switch is off it only forwards the request, printing a block line when
 * debug block logging is enabled. The body is never read here, so the caller still gets the whole
 * stream.
 */
package com.sankuai.meituan.skyeye.library.image.interceptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;
import com.sankuai.meituan.skyeye.library.core.SwitchManager;
import com.sankuai.meituan.skyeye.library.image.ImageReporter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ImageReportInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1262002163792123631L);
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // The switch is checked on every call, so a change takes effect on the next request.
        if (!SwitchManager.getInstance().isEnabled("image_download", null, false)) {
            if (DebugConfig.blockLogEnabled) {
                System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", "image_download", "null"));
            }
            return chain.proceed(chain.request());
        }
        Request finalRequest = chain.request();
        Response response = null;
        try {
            response = chain.proceed(finalRequest);
            if (finalRequest != null && response != null && response.body() != null) {
                ResponseBody body = response.body();
                Map<String, Object> lags = new HashMap<>();
                // This is the declared length, not a byte count, so it is -1 when the server sends
                // no length.
                lags.put("size", body.contentLength());
                if (body.contentType() != null) {
                    // subtype() keeps the part after the slash, e.g. image/webp gives webp; a
                    // missing type is reported as an empty string.
                    lags.put("type", response.body().contentType().subtype());
                } else {
                    lags.put("type", "");
                }
                ImageReporter.report(finalRequest.url().toString(), lags);
            }
        } catch (Exception e) {
            // Failures from the request and from reporting both reach the caller, unlike the
            // legacy interceptor, which drops reporting failures.
            throw e;
        }
        return response;
    }
}
