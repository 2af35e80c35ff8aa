/*
 * Writes exception messages to NovaCodeLog with the "Elink - " prefix, and prints the stack trace
 * only in debug mode. A null throwable is logged with a placeholder text and no trace.
 */
package com.dianping.ELinkToLog;

import com.dianping.codelog.NovaCodeLog;
import com.meituan.android.mrn.debug.DebugMode;

public class ELinkLog {
    public static final String TAG = "ELinkLog";
    public static final String PREFIX = "Elink - ";

    public static boolean isDebug() {
        return DebugMode.isDebug();
    }

    //只处理异常的日志
    public static void e(Throwable throwable) {
        String detailMsg = throwable != null ? throwable.getMessage() : "空";
        NovaCodeLog.e(ELinkLog.class, TAG, String.format(PREFIX + "throwable:%s ", detailMsg));

        if (throwable != null && isDebug()) {
            throwable.printStackTrace();
        }
    }

}
