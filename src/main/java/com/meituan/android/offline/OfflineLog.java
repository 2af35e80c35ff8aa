/*
 * Gates offline package logging on one static flag. enable and disable flip the flag, and each log
 * method writes at error level under the offline tag only while it is set.
 */
package com.meituan.android.offline;

import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 打开/关闭offline包日志
 */
public final class OfflineLog {

    public static final String TAG = "offline";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void enable() {
        enabled = true;
    }

    private static void disable() {
        enabled = false;
    }

    public static void log(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }

    public static void logThrowable(Throwable t) {
        if (enabled) {
            Log.e(TAG, String.valueOf(t), t);
        }
    }

    public static void logObject(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, null, changeQuickRedirect, true, "7832d083b93a608148a06970ee85cc50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{o}, null, changeQuickRedirect, true, "7832d083b93a608148a06970ee85cc50");
            return;
        }
        // Gson serializes the object. An IncompatibleClassChangeError raised during serialization
        // is swallowed, but other errors still reach the caller.
        try {
            if (enabled) {
                Log.e(TAG, new Gson().toJson(o));
            }
        } catch (IncompatibleClassChangeError e) {

        }
    }

    /**
     * Starts false. OfflineManager.initialize turns it on.
     */
    public static boolean enabled;

    static {
        Paladin.record(-8279530575608308182L);
    }
}
