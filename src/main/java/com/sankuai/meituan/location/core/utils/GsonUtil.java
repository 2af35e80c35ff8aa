package com.sankuai.meituan.location.core.utils;

import com.google.gson.Gson;

/** The location SDK's shared Gson. */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
