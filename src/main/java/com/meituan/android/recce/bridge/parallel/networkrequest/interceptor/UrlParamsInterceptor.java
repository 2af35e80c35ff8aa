/*
 * Appends environment query parameters to each request URL that lacks them, using values from
 * RecceManager.getEnvProvider(), and passes the rewritten request on through chain.a. A parameter
 * counts as missing when it is absent or empty. An existing empty value therefore gets a second
 * entry appended after it. Without a provider the URL is returned unchanged.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * 向URL添加运行时公参的拦截器
 */
public final class UrlParamsInterceptor implements w {

    static {
        Paladin.record(7304520705916497092L);
    }

    @Override
    public final d intercept(w.a chain) throws IOException {
        Request originalRequest = chain.a();

        String url = addUrlParams(originalRequest.url());

        Request newRequest = originalRequest.newBuilder()
                .url(url)
                .build();

        return chain.a(newRequest);
    }

    private String addUrlParams(String url) {
        final RecceAppEnvProvider envProvider = RecceManager.getEnvProvider();
        if (envProvider == null) {
            return url;
        }

        // ci stays 0 when getCityId() does not parse as a long, and any value of 0 or below is
        // sent as an empty ci. For example, "10" sends ci=10, while "abc" or "-1" sends ci=.
        long ci = 0;
        final Uri uri = Uri.parse(url);
        final Uri.Builder builder = uri.buildUpon();
        if (TextUtils.isEmpty(uri.getQueryParameter("ci"))) {
            try {
                ci = Long.parseLong(envProvider.getCityId());
            } catch (NumberFormatException e) {
                // 解析错误
            }
            builder.appendQueryParameter("ci", ci <= 0 ? "" : String.valueOf(ci));
        }

        if (TextUtils.isEmpty(uri.getQueryParameter("uuid"))) {
            builder.appendQueryParameter("uuid", envProvider.getDeviceId());
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("version_name"))) {
            builder.appendQueryParameter("version_name", envProvider.getAppVersion());
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("utm_term"))) {
            // utm_term carries the same app version as version_name.
            builder.appendQueryParameter("utm_term", envProvider.getAppVersion());
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("utm_medium"))) {
            builder.appendQueryParameter("utm_medium", "android");
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("utm_content"))) {
            builder.appendQueryParameter("utm_content", envProvider.getDeviceId());
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("utm_source"))) {
            builder.appendQueryParameter("utm_source", envProvider.getAppChannel());
        }

        // Unlike the other keys, which are appended even when the provider returns an empty value,
        // zone_user_id is added only when the user id is non-empty.
        String userId = envProvider.getUserId();
        if (TextUtils.isEmpty(uri.getQueryParameter("zone_user_id"))) {
            if (!TextUtils.isEmpty(userId)) {
                builder.appendQueryParameter("zone_user_id", userId);
            }
        }

        // Uri.Builder.toString gives the full URL, with the appended parameters encoded.
        return builder.toString();
    }
}
