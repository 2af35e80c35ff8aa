/*
 * Routes the common LogPrinter interface to Android's Log. Exceptions are logged at error level
 * with their full stack trace, and plain messages are logged at info level whatever level the
 * caller passes. Each method first offers the call to PatchProxy, and when PatchProxy takes it the
 * Log call is skipped.
 */
package com.meituan.banma.matrix.config;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogPrinter implements com.meituan.banma.base.common.log.LogPrinter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8955515005228978942L);
    }

    @Override
    public final void printException(String tag, Throwable throwable) {
        Object[] objArr = {tag, throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f34a688fe6b86c4320cbaec2cc3666ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f34a688fe6b86c4320cbaec2cc3666ac");
            return;
        }
        // Log.getStackTraceString turns the throwable and its cause chain into one string, so a
        // single error entry carries the whole trace.
        Log.e(tag, Log.getStackTraceString(throwable));
    }

    @Override
    public final void print(int level, String tag, String message) {
        Object[] objArr = {Integer.valueOf(level), tag, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7fcdd391f6d7d2e195851342e5a78ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7fcdd391f6d7d2e195851342e5a78ff");
            return;
        }
        // The level argument is not consulted, so a debug or warning message still lands at info.
        Log.i(tag, message);
    }
}
