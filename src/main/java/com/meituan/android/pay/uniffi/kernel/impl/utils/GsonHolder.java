package com.meituan.android.pay.uniffi.kernel.impl.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for the kernel's JSON converters.
 */
public final class GsonHolder {
    private static final Gson GSON = new Gson();

    private GsonHolder() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
