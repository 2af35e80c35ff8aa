// Stand-in for the platform IM's JSON parse helper (not the original): parses with Gson.
package com.meituan.android.ptcommonim.video.utils;

import com.google.gson.Gson;

public final class JsonParser2 {

    private static final Gson GSON = new Gson();

    private JsonParser2() {
    }

    public static <T> T parse(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
