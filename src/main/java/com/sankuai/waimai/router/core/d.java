package com.sankuai.waimai.router.core;

import android.util.Log;

/**
 * The router's log and error switch. a(true) writes each request's result to the log; b(true) is
 * debug mode, in which an error reported with b(error) is thrown once the listener has seen it;
 * a(listener) sets who is told of errors (the log when none is set).
 */
public final class d {
    private static final String TAG = "WMRouter";
    private static volatile boolean log;
    private static volatile boolean debug;
    private static volatile a listener;

    /**
     * Told of errors: a route table that cannot be loaded, a request started before the router has
     * a root.
     */
    public interface a {
        void a(Throwable error);
    }

    private d() {
    }

    public static void a(boolean enableLog) {
        log = enableLog;
    }

    public static void b(boolean enableDebug) {
        debug = enableDebug;
    }

    public static void a(a errorListener) {
        listener = errorListener;
    }

    public static void b(Throwable error) {
        a current = listener;
        if (current != null) {
            current.a(error);
        } else {
            Log.e(TAG, String.valueOf(error), error);
        }
        if (debug) {
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
    }

    public static void c(String message) {
        if (log) {
            Log.i(TAG, message);
        }
    }
}
