package com.meituan.msc.common.utils;

import android.util.Log;

public final class ThrowableUtils {

    private ThrowableUtils() {
    }

    /**
     * The throwable's stack trace with its causes, as printStackTrace writes it.
     */
    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
