/*
 * Converts a URL-encoded form request body into an insertion-ordered map of its fields, and turns
 * such a map back into a request body.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.o;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;

/**
 * Form 工具类
 */

public final class FormUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(161676592764132613L);
    }

    /**
     * Reads the whole body as UTF-8, splits it on '&', and splits each pair on '='. A null or
     * empty body gives an empty map, and a lone '=' is skipped. A pair such as "a" or "a=" maps
     * the decoded name to null. A repeated name keeps the position where it first appeared but
     * takes the last value, because LinkedHashMap.put keeps the original slot.
     */
    @NonNull
    public static Map<String, String> parseFormBody(RequestBody requestBody) throws IOException {
        Map<String, String> body = new LinkedHashMap<>();
        Buffer buffer = new Buffer();
        buffer.clear();
        if (requestBody != null) {
            requestBody.writeTo(buffer.outputStream());
            String bodyStr = buffer.readUtf8();
            if (!TextUtils.isEmpty(bodyStr)) {
                String[] bodys = bodyStr.split("&");
                for (String content : bodys) {
                    if (!"=".equals(content.trim())) {
                        String[] result = content.split("=");
                        if (result.length == 1) {
                            body.put(URLDecoder.decode(result[0]), null);
                        } else {
                            body.put(URLDecoder.decode(result[0]), URLDecoder.decode(result[1]));
                        }
                    }
                }
            }
        }
        return body;
    }

    /**
     * Passes each entry to the builder in map iteration order, with a null value replaced by an
     * empty string. A null-valued field from parseFormBody is therefore kept, not dropped.
     */
    @NonNull
    public static RequestBody buildFormBody(@NonNull Map<String, String> params) {
        o.a builder = new o.a();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.a(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.a();
    }

}
