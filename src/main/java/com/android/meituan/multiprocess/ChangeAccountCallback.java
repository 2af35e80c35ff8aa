package com.android.meituan.multiprocess;

import android.content.Context;

/**
 * Process-wide state of the multi-process IPC library: the application context and the debug flag
 * read by IpcEvents and ProcessChecker.
 */
public final class ChangeAccountCallback {

    private static volatile Context sContext;
    private static volatile boolean sDebug;

    private ChangeAccountCallback() {
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
