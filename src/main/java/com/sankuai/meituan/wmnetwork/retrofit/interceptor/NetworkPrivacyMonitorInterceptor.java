/*
 * Builds a text description of each outgoing request and passes it to a privacy network filter on
 * a background thread, logging any flags it reports. This only happens when the stored switch is
 * on. For POST requests with a form-encoded or absent Content-Type, the description adds the body
 * and every header to the URL. The body stream is read into memory and rebuilt, so the forwarded
 * request still carries it. Failures while building the description are only printed, and the
 * request goes on down the chain in every case.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.PrivacyEncryptConfig;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import okio.Buffer;

import rx.Observable;

public final class NetworkPrivacyMonitorInterceptor implements RxInterceptor {

    static {
        Paladin.record(7299687143696817138L);
    }

    @Override
    public Observable<Response> intercept(RxChain rxChain) {
        Request originalRequest = rxChain.request();
        // The switch defaults to false, so monitoring stays off until it has been stored as true;
        // when off, the body is never read.
        if (!SpManager.getInstance().getBoolean("network_privacy_monitor_switch", false)) {
            return rxChain.proceed(originalRequest);
        }
        try {
            StringBuilder sb = new StringBuilder(originalRequest.url());
            // Only POST requests get body and header text; for any other method the description is
            // the bare URL.
            if ("POST".equals(originalRequest.method())) {
                if (originalRequest.input() != null && originalRequest.headers() != null) {
                    String contentType = originalRequest.headers().get("Content-Type");
                    // A non-form Content-Type skips monitoring entirely, but a missing
                    // Content-Type header falls through and the body is still read.
                    if (contentType != null && !contentType.contains("application/x-www-form-urlencoded")) {
                        return rxChain.proceed(originalRequest);
                    }
                }

                sb = new StringBuilder(originalRequest.url());
                Buffer buffer = new Buffer();
                // Reading drains the request's stream, which is why the request is rebuilt below
                // around a copy of the same bytes.
                buffer.readFrom(originalRequest.input());
                byte[] bodyBytes = buffer.readByteArray();
                String bodyString = PrivacyEncryptConfig.bytesToUtf8(bodyBytes);
                if (!TextUtils.isEmpty(bodyString)) {
                    sb.append("&").append(bodyString);
                }
                originalRequest = originalRequest.newBuilder()
                        .input(new ByteArrayInputStream(bodyBytes))
                        .build();
                HashMap<String, String> header = originalRequest.headers();
                // Headers are appended as "&key=value" in HashMap iteration order, which is not
                // fixed.
                for (String key : header.keySet()) {
                    sb.append("&").append(key).append("=").append(header.get(key));
                }
            }

            final String fullUrl = sb.toString();
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND,
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The filter returns a bit set; an empty description means no flag
                                // needs logging.
                                final long privacyState = Privacy.createNetFilter().setUrl(fullUrl).getResult();
                                String describe = PrivacyEncryptConfig.describePrivacyFlags(privacyState);
                                if (!TextUtils.isEmpty(describe)) {
                                    PrivacyEncryptConfig.logUrlFilter(privacyState, fullUrl, describe, "native");
                                }
                            } catch (Exception e) {
                                AppLogger.logException(e);
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // If the body was already rebuilt before the failure, the rebuilt request is the one
            // forwarded below.
            e.printStackTrace();
        }
        return rxChain.proceed(originalRequest);
    }

}
