/*
 * Appends shared query parameters to every request URL before it moves on: city id, uuid, version
 * name, utm fields and an optional zone user id. Each parameter is added only when the incoming
 * URL has no non-empty value for it, so values the caller supplies take precedence. Values come
 * from the environment provider registered with RecceManager; without one, the URL passes through
 * unchanged.
 */
package com.meituan.android.recce.common.bridge.request.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * 添加常用的公共参数
 */
public final class CommonParamsInterceptor implements w {

    static {
        Paladin.record(-8055965243404716714L);
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        Request request = chain.a();
        String url = appendCommonParams(request.url());
        return chain.a(request.newBuilder().url(url).build());
    }

    private String appendCommonParams(String url) {
        RecceAppEnvProvider envProvider = RecceManager.getEnvProvider();
        // Without a provider nothing at all is appended, not even the fixed utm_medium value.
        if (envProvider == null) {
            return url;
        }

        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();

        // getQueryParameter reads the first value and treats an empty one as missing; in that case
        // a new parameter is appended after the existing empty one rather than replacing it.
        if (TextUtils.isEmpty(uri.getQueryParameter("ci"))) {
            long ci = 0;
            try {
                // A null or non-numeric city id throws NumberFormatException, which leaves ci at
                // 0.
                ci = Long.parseLong(envProvider.getCityId());
            } catch (NumberFormatException ignored) {
            }

            // Only positive ids are sent. "10" gives ci=10, while "abc", "0" or "-3" all give an
            // empty ci= parameter.
            builder.appendQueryParameter("ci", ci > 0 ? String.valueOf(ci) : "");
        }

        if (TextUtils.isEmpty(uri.getQueryParameter("uuid"))) {
            builder.appendQueryParameter("uuid", envProvider.getUuid());
        }

        if (TextUtils.isEmpty(uri.getQueryParameter("version_name"))) {
            builder.appendQueryParameter("version_name", envProvider.getVersionName());
        }

        if (TextUtils.isEmpty(uri.getQueryParameter("utm_term"))) {
            // utm_term reuses the version name, and utm_content below reuses the uuid.
            builder.appendQueryParameter("utm_term", envProvider.getVersionName());
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("utm_medium"))) {
            builder.appendQueryParameter("utm_medium", "android");
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("utm_content"))) {
            builder.appendQueryParameter("utm_content", envProvider.getUuid());
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("utm_source"))) {
            builder.appendQueryParameter("utm_source", envProvider.getUtmSource());
        }

        // Unlike the other parameters, zone_user_id is left out entirely when the provider has no
        // value, instead of being appended empty.
        String zoneUserId = envProvider.getZoneUserId();
        if (TextUtils.isEmpty(uri.getQueryParameter("zone_user_id")) && !TextUtils.isEmpty(zoneUserId)) {
            builder.appendQueryParameter("zone_user_id", zoneUserId);
        }

        return builder.toString();
    }
}
