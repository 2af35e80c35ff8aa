/*
 * Hands out one shared Gson instance for the whole process. getGson first lets a loaded patch
 * answer through PatchProxy. Otherwise it reads the instance from a nested holder class, so the
 * Gson object is built only when it is first requested.
 */
package com.meituan.android.paybase.utils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GsonUtils2 {
    // CHECKSTYLE IGNORE THREE LINE
    public static transient /* synthetic */ ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6246908454276129614L);
    }

    public static Gson getGson() {
        // CHECKSTYLE IGNORE THREE LINE
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "b3f0c6afdc096a7f1436ee9dcd900394", 4611686018427387904L)) {
            return (Gson) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "b3f0c6afdc096a7f1436ee9dcd900394");
        }
        // Touching GsonHolder here starts its class initialization on first use, which the JVM
        // runs once and under a lock.
        return GsonHolder.getGson();
    }

    private static final class GsonHolder {
        // CHECKSTYLE IGNORE THREE LINE
        public static transient /* synthetic */ ChangeQuickRedirect changeQuickRedirect;
        public static final Gson gson;

        public GsonHolder() {
        }

        public static Gson getGson() {
            return gson;
        }

        static {
            gson = new Gson();
        }
    }
}
