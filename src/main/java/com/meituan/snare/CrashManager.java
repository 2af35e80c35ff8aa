// Stand-in for Snare's crash manager (outside code, not served by a registry; not the original).
package com.meituan.snare;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the registered crash reporters. The first registration installs an uncaught-exception
 * handler that offers each Java crash (type 1) to every reporter, then passes it on to the handler
 * that was in place before.
 */
public final class CrashManager {
    public static final int CRASH_TYPE_JAVA = 1;
    public static final int CRASH_TYPE_NATIVE = 2;

    private static final List<CrashReporter> REPORTERS = new CopyOnWriteArrayList<>();
    private static boolean installed;

    private CrashManager() {
    }

    public static synchronized void register(CrashReporter reporter) {
        REPORTERS.add(reporter);
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                dispatch(CRASH_TYPE_JAVA, t, e);
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }

    /** Stops handing crashes to reporter; the installed handler stays. */
    public static void unregister(CrashReporter reporter) {
        REPORTERS.remove(reporter);
    }

    static void dispatch(int crashType, Thread t, Throwable e) {
        String content = Log.getStackTraceString(e);
        for (CrashReporter reporter : REPORTERS) {
            reporter.onCrash(crashType, t, e, content);
        }
    }
}
