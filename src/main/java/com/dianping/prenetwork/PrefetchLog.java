/*
 * Static logging helpers that prefix messages with "GCPN - " and read the debug flag from the
 * PrefetchManager singleton on each call. i() writes to logcat only in debug but always feeds
 * DebugManager and Logan, while e() always goes to NovaCodeLog.
 */
package com.dianping.prenetwork;

import android.util.Log;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.networklog.Logan;
import com.dianping.prenetwork.debug.DebugManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Nova内Log替代封装
 */
public class PrefetchLog {

    static {
        Paladin.record(-8767644065164187617L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "PrefetchLog";
    public static final String PREFIX = "GCPN - ";

    public static boolean isDebug() {
        return PrefetchManager.getInstance().isDebug;
    }

    public static void i(String msg) {
        String log = PREFIX + msg;
        if (isDebug()) {
            Log.i(TAG, log);
        }
        // DebugManager receives the message without the prefix.
        DebugManager.getInstance().log(msg);
        Logan.w(log, 2);
    }

    public static void e(String msg) {
        String log = PREFIX + msg;
        if (isDebug()) {
            Log.e(TAG, log);
        }
        NovaCodeLog.e(PrefetchLog.class, TAG, log);
    }

    public static void e(Throwable throwable) {
        // A null throwable is logged with the placeholder "空"; a throwable whose message is null
        // is logged as "null".
        String desc = throwable != null ? throwable.getMessage() : "空";
        String msg = String.format("GCPN - throwable:%s ", desc);
        NovaCodeLog.e(PrefetchLog.class, TAG, msg);
        //只在Debug下打印异常堆栈
        if (throwable != null && isDebug()) {
            throwable.printStackTrace();
        }
    }

}
