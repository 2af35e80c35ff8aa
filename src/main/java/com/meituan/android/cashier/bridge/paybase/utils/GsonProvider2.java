/*
 * Hands out one shared Gson instance to every caller.
 */
package com.meituan.android.cashier.bridge.paybase.utils;

import com.google.gson.Gson;

public final class GsonProvider2 {

    public static Gson getGson() {
        return GsonHolder.getGson();
    }

    /**
     * The Gson is built when this holder class is first initialized, which happens on the first
     * getGson call.
     */
    private static final class GsonHolder {
        public final static Gson gson = new Gson();

        public GsonHolder() {
        }

        public static Gson getGson() {
            return gson;
        }
    }
}
