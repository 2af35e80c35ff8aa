/*
 * Debug-gated logging helpers for the comparison code. d writes to logcat only in debug mode. e
 * always forwards the throwable's message to NovaCodeLog but prints the stack trace only in debug
 * mode.
 */
package com.dianping.ELinkToLog.Compare;

import android.util.Log;

import com.dianping.codelog.NovaCodeLog;
import com.meituan.android.mrn.debug.DebugMode;

public class CompareLog {

    public static final String TAG = "ELink_Compare_Log";
    public static final String PREFIX = "Elink - Compare - ";

    public static boolean isDebug() {
        return DebugMode.isDebug();
    }


    public static void d(String msg) {
        if (isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void e(Throwable throwable) {
        // A null throwable is logged with a fixed placeholder text instead of a message.
        String error = throwable != null ? throwable.getMessage() : "\u7a7a";
        NovaCodeLog.e(CompareLog.class, TAG, String.format(PREFIX + "throwable:%s ", error));
        if (throwable != null) {
            if (isDebug()) {
                throwable.printStackTrace();
            }
        }
    }

}
