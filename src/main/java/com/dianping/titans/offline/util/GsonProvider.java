package com.dianping.titans.offline.util;

import com.google.gson.Gson;

/** The offline module's Gson; hands on to the shared {@link com.meituan.android.preload.util.GsonProvider}. */
public final class GsonProvider {

    private GsonProvider() {
    }

    public static Gson getGson() {
        return com.meituan.android.preload.util.GsonProvider.get();
    }
}
