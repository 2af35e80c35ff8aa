/*
 * Reads query parameters from an Intent's data URI, not from its extras, either as one value by
 * key or all of them as a map. A null intent, a missing data URI or an exception during lookup
 * gives null or an empty map instead of throwing.
 */
package com.meituan.android.knb.core.utils;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.android.knb.common.KnbLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Intent 处理工具类
 */
public final class IntentUtils {

    public static final String TAG = "IntentUtils";

    /**
     * 从Intent中提取字符串参数
     *
     * @param intent 启动Intent
     * @param key    参数键名
     * @return 参数值，如果不存在则返回null
     */
    @Nullable
    public static String getStringFromIntent(final Intent intent, final String key) {
        if (intent == null) {
            return null;
        }

        final Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }

        // Android's getQueryParameter throws UnsupportedOperationException for opaque URIs such as
        // mailto:x, so the lookup is wrapped and turned into null.
        try {
            return uri.getQueryParameter(key);
        } catch (Exception e) {
            Log.e(TAG, "getStringFromData", e);
            return null;
        }
    }

    /**
     * Empty results come from Collections.emptyMap and cannot be modified, while a filled result
     * is a new HashMap, so callers should copy before writing.
     */
    @NonNull
    public static Map<String, String> getMapFromIntent(final Intent intent) {
        if (intent == null) {
            return Collections.emptyMap();
        }

        final Uri uri = intent.getData();
        if (uri == null) {
            return Collections.emptyMap();
        }

        try {
            Map<String, String> paramsMap = new HashMap<>();
            final Set<String> queryParameterNames = uri.getQueryParameterNames();

            if (queryParameterNames == null) {
                return Collections.emptyMap();
            }

            for (String key : queryParameterNames) {
                KnbLog.log("knb_core", TAG, "启动参数：" + key + "=" + uri.getQueryParameter(key));
                // For a repeated name getQueryParameter returns the first value, so ?a=1&a=2
                // yields a=1.
                paramsMap.put(key, uri.getQueryParameter(key));
            }
            return paramsMap;
        } catch (Exception e) {
            Log.e(TAG, "getMapFromData", e);
            return Collections.emptyMap();
        }
    }

}
