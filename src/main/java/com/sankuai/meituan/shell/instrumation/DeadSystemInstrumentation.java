/*
 * Catches failures tied to android.os.DeadSystemException and any Throwable thrown while pausing
 * an activity. It logs them as warnings so they do not propagate, and every other exception goes
 * to the superclass.
 */
package com.sankuai.meituan.shell.instrumation;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;
import com.sankuai.wme.utils.AppLogger;

public final class DeadSystemInstrumentation extends MTInstrumentation {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7006720354468481791L);
    }

    public Context context;

    private DeadSystemInstrumentation(Context context) {
        this.context = context;
    }

    @Override
    public boolean onException(Object obj, Throwable e) {
        // Matching uses toString(), which gives the class name plus message. A wrapped
        // DeadSystemException matches only if the wrapper's message includes that text.
        final String exception = e.toString();
        if (exception.contains("android.os.DeadSystemException")) {
            AppLogger.w("hasHandleProviderException: " + exception);
            // In Instrumentation.onException, returning true means the exception is treated as
            // handled and execution continues.
            return true;
        }
        return super.onException(obj, e);
    }

    @Override
    public void callActivityOnPause(final Activity activity) {
        try {
            super.callActivityOnPause(activity);
        } catch (Throwable e) {
            // Any failure in the pause path is logged and dropped here, not just
            // DeadSystemException.
            AppLogger.w("callActivityOnPause: " + e);
        }
    }
}
