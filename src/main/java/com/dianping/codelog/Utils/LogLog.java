/*
 * Forwards messages to android.util.Log only when AppUtils.isDebug reports debug for NovaCodeLog's
 * application context; otherwise the call does nothing. The check runs again on every call.
 */
package com.dianping.codelog.Utils;

import android.util.Log;

import com.dianping.codelog.NovaCodeLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LogLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(270590968768638205L);
    }

    public static void i(String tag, String msg) {
        if (AppUtils.isDebug(NovaCodeLog.getApplicationContext())) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable t) {
        if (AppUtils.isDebug(NovaCodeLog.getApplicationContext())) {
            Log.i(tag, msg, t);
        }
    }

    public static void e(String tag, String msg) {
        if (AppUtils.isDebug(NovaCodeLog.getApplicationContext())) {
            Log.e(tag, msg);
        }
    }
}
