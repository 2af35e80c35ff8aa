/*
 * Gson model of one page's prefetch settings: the page's main URL, a version that
 * PrefetchCenter.prefetch turns into its count, and the data requests to issue for it.
 */
package com.meituan.android.preload.prefetch;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.util.List;
import java.util.Map;

public class PrefetchConfig2 {
    static {
        Paladin.record(7168055290015472599L);
    }

    @SerializedName("mainUrl")
    public String mainUrl;

    @SerializedName("version")
    public int version;

    @SerializedName("dataUrls")
    public List<DataUrl> dataUrls;

    public static final class DataUrl {
        @SerializedName("url")
        public String url;

        @SerializedName("key")
        public String key;

        @SerializedName("method")
        public String method;

        @SerializedName("params")
        public Map<String, String> params;

        @SerializedName("headers")
        public Map<String, String> headers;

        @SerializedName("condition")
        public Map<String, Object> condition;

        /**
         * Gson keeps this 20000 when the JSON omits timeout, because DataUrl has a no-arg
         * constructor.
         */
        @SerializedName("timeout")
        public long timeout = 20000L;

        /**
         * Only String values count: a missing map, a missing key or a non-String value (a JSON
         * number arrives as Double) gives null.
         */
        public final String getConditionValue(@NonNull String key) {
            Object value = condition != null ? condition.get(key) : null;
            return value instanceof String ? (String) value : null;
        }
    }
}
