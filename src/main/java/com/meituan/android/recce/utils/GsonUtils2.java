/*
 * Hands out one shared Gson instance, created when the nested holder class is first initialized,
 * which the JVM does on the first getGson call rather than when GsonUtils2 loads.
 */
package com.meituan.android.recce.utils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/** A lazy singleton of Gson() */
public final class GsonUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-427705654411364693L);
    }

    public static Gson getGson() {
        return GsonHolder.getGson();
    }

    private static final class GsonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built once during holder class initialization, which the JVM runs at most once even
         * under concurrent first calls.
         */
        public static final Gson GSON = new Gson();

        public GsonHolder() {
        }

        public static Gson getGson() {
            return GSON;
        }
    }
}
