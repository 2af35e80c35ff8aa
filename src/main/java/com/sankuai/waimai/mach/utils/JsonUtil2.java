/*
 * Creates Gson instances and turns JSON text into a Map<String, Object>. parseJsonToMap lets no
 * parsing exception escape and returns an empty HashMap in its place.
 */
package com.sankuai.waimai.mach.utils;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public final class JsonUtil2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(435628197441178805L);
    }

    /**
     * Each call builds a new Gson with default settings, and nothing is cached.
     */
    public static Gson newGson() {
        return new GsonBuilder().create();
    }

    public static Map<String, Object> parseJsonToMap(@NonNull String param) {
        Map<String, Object> _params;

        try {
            // A new Gson is built on every call, with GsonTypeAdapter registered for Map, so the
            // Map result is read through that adapter.
            _params = new GsonBuilder()
                    .registerTypeAdapter(Map.class, new GsonTypeAdapter())
                    .create().fromJson(param, Map.class);
        } catch (Exception e) {
            _params = new HashMap<>();
        }
        return _params;
    }

}
