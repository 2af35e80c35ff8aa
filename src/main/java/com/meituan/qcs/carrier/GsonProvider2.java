/*
 * Builds one shared Gson that serialises only @Expose fields, using the holder idiom. GsonHolder
 * is initialised, and the Gson created, on the first getGson call, and the JVM's class
 * initialisation makes that creation thread-safe.
 */
package com.meituan.qcs.carrier;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * singleton pattern for gson creation
 */

public final class GsonProvider2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4493786799899041478L);
    }

    private static final class GsonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public static Gson getGson() {
        return GsonHolder.gson;
    }
}
