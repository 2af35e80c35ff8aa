package com.meituan.android.preload.util;

import com.google.gson.Gson;

/**
 * The one Gson instance the preload module parses its configs with.
 */
public final class GsonProvider {
    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson get() {
        return GSON;
    }
}
