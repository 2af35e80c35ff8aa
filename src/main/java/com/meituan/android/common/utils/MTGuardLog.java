/*
 * A static helper for logging and error reports. info, debug, error and warning write to
 * android.util.Log at the matching level while flag is set. report passes a Throwable to whichever
 * IMTGuardReporter setReporter last installed. flag and reporter are static state shared by the
 * whole process. flag becomes true when the class loads and no method here changes it. No reporter
 * exists at load, so report does nothing until setReporter has been called.
 */
package com.meituan.android.common.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MTGuardLog {
    /**
     * When PatchProxy.isSupport reports support for a method through this field, the method hands
     * its call to accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static boolean flag;
    private static IMTGuardReporter reporter;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // If this initializer is dispatched through the patch path, flag and reporter keep their
        // language defaults of false and null, which turns off all four log methods.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6980234c7f2ecd58b55d2ab72c96e327", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6980234c7f2ecd58b55d2ab72c96e327", new Class[0], Void.TYPE);
        } else {
            flag = true;
            reporter = null;
        }
    }

    public MTGuardLog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "272538867ab11f254e515e6bba9bc6ef", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "272538867ab11f254e515e6bba9bc6ef", new Class[0], Void.TYPE);
        }
    }

    /**
     * Replaces any earlier reporter; passing null turns report into a no-op.
     */
    public static void setReporter(IMTGuardReporter r) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{r}, null, changeQuickRedirect, true, "6c2df42c79253e6b72b3952c594dea31", 4611686018427387904L, new Class[]{IMTGuardReporter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{r}, null, changeQuickRedirect, true, "6c2df42c79253e6b72b3952c594dea31", new Class[]{IMTGuardReporter.class}, Void.TYPE);
        } else {
            reporter = r;
        }
    }

    /**
     * A failing reporter cannot throw back into the caller: any Throwable it raises, Errors
     * included, is printed to standard error and dropped. When no reporter is set, the exception
     * passed in is ignored.
     */
    public static void report(Throwable e) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, true, "85e428c9b6a7504908df976c6758a532", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, true, "85e428c9b6a7504908df976c6758a532", new Class[]{Throwable.class}, Void.TYPE);
        } else if (reporter != null) {
            try {
                reporter.report(e);
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Writes at INFO level; debug, error and warning below differ only in the Log level they use,
     * and all four check flag the same way.
     */
    public static void info(String tag, String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "e49fc5eb002f9c1b3e41e12c38929786", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "e49fc5eb002f9c1b3e41e12c38929786", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (flag) {
            Log.i(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "4ac49e52fc19211030cd82f86741ec21", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "4ac49e52fc19211030cd82f86741ec21", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (flag) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "1134e91b1ac0c258b8029e08432e6029", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "1134e91b1ac0c258b8029e08432e6029", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (flag) {
            Log.e(tag, msg);
        }
    }

    public static void warning(String tag, String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "b81da9fe43f5254f067ade6994988d72", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "b81da9fe43f5254f067ade6994988d72", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (flag) {
            Log.w(tag, msg);
        }
    }
}
