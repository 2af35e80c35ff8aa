package com.dianping.sdk.pike.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON helpers for pike packets. Only fields marked @Expose are written, so the caches and
 * bookkeeping fields of the packet beans stay out of the wire data.
 */
public final class GsonUtils {
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private GsonUtils() {
    }

    public static String toJsonStr(Object object) {
        return GSON.toJson(object);
    }
}
