/*
 * Prints log entries to the Android console through a shared, lazily created instance, but only
 * when AppUtils.isDebug reports true for the context from NovaCodeLog. The open call does nothing
 * here.
 */
package com.dianping.codelog.Appender;

import android.util.Log;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.codelog.Utils.AppUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConsoleAppender implements Appender {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6646062020017769135L);
    }

    public static ConsoleAppender instance;

    public static ConsoleAppender getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ConsoleAppender.changeQuickRedirect;
        // If PatchProxy reports support for this call, its dispatched result is returned instead
        // of the shared instance.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "144d13785ad52b8898de2c8eaa4ebfa1", 4611686018427387904L)) {
            return (ConsoleAppender) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "144d13785ad52b8898de2c8eaa4ebfa1");
        }
        // Builds the instance on the first call and returns that same object afterwards.
        if (instance==null) {
            instance = new ConsoleAppender();
        }
        return instance;
    }

    public void open() {
    }

    public void i(String logMsg, String logTag, String logDebugMsg) {
        if (AppUtils.isDebug(NovaCodeLog.getApplicationContext())) {
            // Only logDebugMsg is printed, under logTag; logMsg is not used.
            Log.i(logTag, logDebugMsg);
        }
    }

    public void e(String logMsg, String logTag, String logDebugMsg) {
        if (AppUtils.isDebug(NovaCodeLog.getApplicationContext())) {
            Log.e(logTag, logDebugMsg);
        }
    }
}
