package com.meituan.banma.errand.common.utility;

import com.google.gson.Gson;

/**
 * JSON helpers of the errand module, backed by one shared Gson.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
