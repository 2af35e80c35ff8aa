/*
 * Rewrites each request URL to carry common query parameters taken from DeviceEnv, then passes the
 * rebuilt request to chain.a. Each key is added only when the original URL lacks it or has it
 * empty. A key the caller already set to a non-empty value is left as it is.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.impl.env.DeviceEnv;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * URL参数拼接拦截器
 *
 * 拦截器拼接公共参数:
 * ci会话id、uuid唯一设备标识、渠道号、app版本、系统标识
 */
public final class UrlParamsInterceptor extends BaseInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2517440806338073022L);
    }

    @Override
    public final d doIntercept(w.a chain) throws IOException {
        Request request = chain.a();
        String oldUrl = request.url();
        String newUrl = appendParams(oldUrl);
        return chain.a(request.newBuilder().url(newUrl).build());
    }

    /**
     * appendQueryParameter never replaces a key, so a key that is present but empty, such as
     * "uuid=", ends up in the URL twice.
     */
    private String appendParams(String oldUrl) {
        Uri uri = Uri.parse(oldUrl);
        Uri.Builder builder = uri.buildUpon();

        if (TextUtils.isEmpty(uri.getQueryParameter("ci"))) {
            long sessionId = 0;
            try {
                // A null, non-numeric, zero or negative session id all give an empty ci. For
                // example, "abc" and "-5" both produce "ci=".
                sessionId = Long.parseLong(DeviceEnv.getSessionId());
            } catch (Exception e) {
                // 无法解析时按0处理
            }
            builder.appendQueryParameter("ci", sessionId <= 0 ? "" : String.valueOf(sessionId));
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("uuid"))) {
            String deviceId = DeviceEnv.getDeviceId();
            builder.appendQueryParameter("uuid", deviceId);
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("version_name"))) {
            String versionName = DeviceEnv.getAppVersion();
            builder.appendQueryParameter("version_name", versionName);
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("utm_term"))) {
            // utm_term repeats the app version used for version_name, and utm_content repeats the
            // device id used for uuid.
            String versionName = DeviceEnv.getAppVersion();
            builder.appendQueryParameter("utm_term", versionName);
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("utm_medium"))) {
            builder.appendQueryParameter("utm_medium", "android");
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("utm_content"))) {
            String deviceId = DeviceEnv.getDeviceId();
            builder.appendQueryParameter("utm_content", deviceId);
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("utm_source"))) {
            builder.appendQueryParameter("utm_source", DeviceEnv.getChannel());
        }
        String networkType = DeviceEnv.getNetworkType();
        // zone_user_id carries the network type and is skipped when that type is empty. None of
        // the other keys has this check.
        if (TextUtils.isEmpty(uri.getQueryParameter("zone_user_id"))
                && !TextUtils.isEmpty(networkType)) {
            builder.appendQueryParameter("zone_user_id", networkType);
        }

        // appendQueryParameter percent-encodes the values, and toString gives the full encoded
        // URL.
        return builder.toString();
    }

}
