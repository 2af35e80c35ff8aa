/*
 * Two query-string helpers: one splits the text after the first '?' of a raw string into a
 * name-to-value map without any decoding, and the other returns an android.net.Uri with one
 * parameter set to a new value while keeping the other parameters.
 */
package com.meituan.msc.dev.utils;

import android.net.Uri;

import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UriUtils2 {

    static {
        Paladin.record(-414300792333098218L);
    }

    public static Map<String, String> parseQueryParams(String string) {
        Map<String, String> params = new HashMap<>();
        int ques = string.indexOf("?");
        if (ques == -1) {
            return params;
        }
        String query = string.substring(ques + 1);
        // An empty query such as "a?" splits into one empty string and yields the single entry ""
        // mapped to null.
        String[] nvps = query.split("&");
        for (String nvp : nvps) {
            int eq = nvp.indexOf("=");
            try {
                String name;
                if (eq > 0) {
                    name = nvp.substring(0, eq);
                } else {
                    name = nvp;
                }

                String value;
                if (eq > 0 && nvp.length() > eq + 1) {
                    value = nvp.substring(eq + 1);
                } else {
                    value = null;
                }
                params.put(name, value);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return params;
    }


    /**
     * Returns null for a null uri, appends the pair at the end when the key is absent, and
     * otherwise rebuilds the query.
     */
    public static Uri replaceQueryParameter(Uri uri, String key, String value) {
        if (uri == null) {
            return null;
        }
        Set<String> paramNames = uri.getQueryParameterNames();
        // 参数列表中没有指定参数时，直接追加该参数
        if (!paramNames.contains(key)) {
            return uri.buildUpon().appendQueryParameter(key, value).build();
        }
        Uri.Builder builder = uri.buildUpon();
        // uri中存在指定参数时，清空查询后重新追加各参数，并替换指定参数的值
        builder.clearQuery();
        // Parameters are rebuilt in the order getQueryParameterNames returns; for "?a=1&b=2&b=3"
        // with key b and value 9 the result is "?a=1&b=9", so every repeat of the key collapses to
        // one.
        for (String name : paramNames) {
            if (key.equals(name)) {
                builder.appendQueryParameter(name, value);
            } else {
                // Other names keep all their values, which getQueryParameters decodes and
                // appendQueryParameter encodes again, so their encoded form may change.
                for (String v : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, v);
                }
            }
        }
        return builder.build();
    }
}
