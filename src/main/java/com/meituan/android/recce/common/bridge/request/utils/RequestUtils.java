/*
 * Static helpers for the request interceptors: a debuggable-app check that gates verbose logging,
 * path extraction used for cookie exclusion, and a fixed base URL.
 */
package com.meituan.android.recce.common.bridge.request.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.utils.SystemUtils;

public final class RequestUtils {
    static {
        Paladin.record(-8299317124467997969L);
    }

    public static String baseUrl;

    /**
     * Evaluated against RecceManager's app context on every call; nothing is cached.
     */
    public static boolean isDebug() {
        return SystemUtils.isDebuggable(RecceManager.getAppContext());
    }

    public static String getPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = Uri.parse(url);
        // Opaque URIs such as "mailto:a" have no path and return null, the same as an empty URL.
        // For hierarchical URIs the result excludes query and fragment.
        if (uri.isHierarchical()) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns a fixed literal; neither the environment provider nor the baseUrl field is read.
     */
    public static String getBaseUrl() {
        return "https://npay.example";
    }
}
