/*
 * Routes SDK log messages to two sinks: Android Logcat, gated by the shared static debugEnabled
 * flag, and the Logan log store, which info and error write to regardless of that flag. debug only
 * reaches Logcat, under its own tag, and logLegacy just forwards to info.
 */
package com.meituan.android.mss.utils;

import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class MssLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "MSS";

    public static boolean debugEnabled;
    public static final String[] TAGS;

    static {
        Paladin.record(1717742595518661057L);
        debugEnabled = false;
        // Single tag passed with every Logan write in this class.
        TAGS = new String[]{TAG};
    }

    private static void setDebug(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static void debug(String caller, String log) {
        Object[] objArr = {caller, log};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b9a6e9f762f02d62a5abff4d3f687051", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b9a6e9f762f02d62a5abff4d3f687051");
        } else if (debugEnabled) {
            // The message is the caller and the text joined by a space; nothing is recorded when
            // debug is off.
            Log.d("MSS_debug", String.format("%s %s", caller, log));
        }
    }

    public static void info(String caller, String log) {
        Object[] objArr = {caller, log};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c635ea9ceaee33d8f4252c464ec24e72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c635ea9ceaee33d8f4252c464ec24e72");
            return;
        }
        if (debugEnabled) {
            Log.d(TAG, String.format("%s %s", caller, log));
        }
        // Written even when debug is off and prefixed with MSS_ plus the caller, e.g. caller
        // Upload and text done give MSS_Upload done, with log type 3.
        Logan.w(String.format("%s_%s %s", TAG, caller, log), 3, TAGS);
    }

    public static void error(String log, Throwable e) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		printWriter.println(log);
		// The stack trace is appended after the message line so both land in one Logan record.
		e.printStackTrace(printWriter);
		Logan.w(stringWriter.toString(), 3, TAGS);
		// Also prints the trace to standard error, independent of debugEnabled.
		e.printStackTrace();
    }

    /**
     * Deprecated, should use {@link #info(String, String)} instead.
     */
    @Deprecated
    public static void logLegacy(String caller, String log) {
        Object[] objArr = {caller, log};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "451e3a8ac780ac9c02df5bd3f0d4130e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "451e3a8ac780ac9c02df5bd3f0d4130e");
        } else {
            info(caller, log);
        }
    }

}
