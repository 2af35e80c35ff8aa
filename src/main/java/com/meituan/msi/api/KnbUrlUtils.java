package com.meituan.msi.api;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 将url转成knb容器格式
 */
public final class KnbUrlUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5109242116892090867L);
    }

    public static String buildKnbRedirectUrl(final String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2a79ce464d3d43dbb6d2ccb88c6d7ddc",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "2a79ce464d3d43dbb6d2ccb88c6d7ddc");
        }
        // Only web URLs are wrapped; a custom-scheme link is returned as is.
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            return url;
        }

        String scheme = MsiEnvironment.getAppConfig().getScheme();
        MsiEnvironment.getAppConfig();
        MsiEnvironment.getAppConfig();
        String path = null;
        String urlParamKey = null;

        // All three parts are required; if any of them is null or empty, the original URL is
        // returned.
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(path) || TextUtils.isEmpty(urlParamKey)) {
            return url;
        }

        try {
            String host = MsiEnvironment.getAppConfig().getHost();
            StringBuilder builder = new StringBuilder();
            if (TextUtils.isEmpty(host)) {
                builder.append(scheme).append(":/").append(path);
            } else {
                builder.append(scheme).append("://").append(host).append(path);
            }

            return builder
                    .append("?")
                    .append(urlParamKey)
                    .append("=")
                    .append(URLEncoder.encode(url, StandardCharsets.UTF_8.name()))
                    .toString();
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime supports UTF-8, but the checked exception must still be caught.
            // On failure the URL is logged and returned unchanged.
            MsiLogger.log("URL encode failed for KNB redirection: " + url);
            return url;
        }
    }
}
