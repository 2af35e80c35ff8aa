/*
 * Turns a Throwable into the full stack-trace text, and declares logging methods that take a
 * message and an optional detail string. Before doing its own work, the stack-trace method lets
 * PatchProxy supply the result through the shared changeQuickRedirect hook.
 */
package com.meituan.android.recce.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class LogUtils2 {
    public static final boolean DEBUG = false;
    public static final String TAG = "recce-android";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3631219564167856670L);
    }

    public static String stackTraceToString(Throwable throwable) {
        Object[] args = {throwable};
        ChangeQuickRedirect changeQuickRedirect = LogUtils2.changeQuickRedirect;
        // If PatchProxy reports that it handles this call, its dispatched result is returned and
        // the body below is skipped. Null is passed as the receiver because the method is static.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "24a7ad805e669435704f1db3cfd26b07", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "24a7ad805e669435704f1db3cfd26b07");
        } else if (throwable == null) {
            // A null throwable yields a fixed placeholder text instead of a NullPointerException.
            return "throwable is null";
        } else {
            // printStackTrace writes the type, the message, every frame and any cause chain into
            // this buffer, which then becomes the returned string.
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            return stringWriter.toString();
        }
    }

    public static void logInfo(String message) {
    }

    public static void logInfo(String message, String detail) {
    }

    private static void logWarning(String message) {
    }

    private static void logError(String message) {
    }

    private static void logError(String message, String detail) {
    }
}
