package com.meituan.android.edfu.utils;

import android.util.Log;

/**
 * Edfu's shared logger: one instance, each line tagged with the Edfu prefix (see LogTag).
 */
public final class Logger2 {

    private static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.d(LogTag.withPrefix(tag), String.valueOf(msg));
    }
}
