package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.PrivacyEncryptConfig;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * The OkHttp side of NetworkPrivacyMonitorInterceptor: when the "network_privacy_monitor_switch"
 * is on, the URL (for form POSTs with the body and headers appended as extra parameters) goes to
 * a background privacy check whose findings are only logged. The request is sent unchanged.
 */
public final class PrivacyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!SpManager.getInstance().getBoolean("network_privacy_monitor_switch", false)) {
            return chain.proceed(request);
        }
        check:
        try {
            StringBuilder sb = new StringBuilder(request.url().toString());
            if ("POST".equals(request.method())) {
                RequestBody body = request.body();
                MediaType contentType = body != null ? body.contentType() : null;
                // Non-form bodies such as JSON are not inspected.
                if (contentType != null && !contentType.toString().contains("application/x-www-form-urlencoded")) {
                    break check;
                }
                if (body != null) {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    String bodyString = PrivacyEncryptConfig.bytesToUtf8(buffer.readByteArray());
                    if (!TextUtils.isEmpty(bodyString)) {
                        sb.append("&").append(bodyString);
                    }
                }
                Headers headers = request.headers();
                for (String name : headers.names()) {
                    sb.append("&").append(name).append("=").append(headers.get(name));
                }
            }
            final String fullUrl = sb.toString();
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                @Override
                public void run() {
                    try {
                        final long privacyState = Privacy.createNetFilter().setUrl(fullUrl).getResult();
                        String describe = PrivacyEncryptConfig.describePrivacyFlags(privacyState);
                        if (!TextUtils.isEmpty(describe)) {
                            PrivacyEncryptConfig.logUrlFilter(privacyState, fullUrl, describe, "native");
                        }
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building the check string still lets the request go.
            e.printStackTrace();
        }
        return chain.proceed(request);
    }
}
