package com.sankuai.titans.protocol.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Shared Gson instances.
 */
public final class JsonUtils {
    private static volatile Gson sExcludeGson;

    private JsonUtils() {
    }

    /**
     * A Gson that reads and writes only fields marked with {@link com.google.gson.annotations.Expose}.
     */
    public static Gson getExcludeGson() {
        if (sExcludeGson == null) {
            synchronized (JsonUtils.class) {
                if (sExcludeGson == null) {
                    sExcludeGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                }
            }
        }
        return sExcludeGson;
    }
}
