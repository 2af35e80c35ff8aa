/*
 * Decides whether hooked Flutter memory callbacks run, by returning HookResult.intercept when a
 * switch in SpManager storage is on and proceed otherwise. The two enabled checks read separate
 * boolean keys that default to false, and the shared volatile disabled flag forces both off.
 * flutterOnTrimMemory and flutterJniMemory log and then both consult the trim-memory switch.
 * createRoute does not touch memory: it builds a RouteBuilder and attaches main-activity flags for
 * the "/main" path.
 */
package com.sankuai.meituan.shell.aspect;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.runtime.HookResult;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public final class MemoryGcHook {
    public static final String TAG = "MemoryGcHook";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so a write from any thread is seen by the next check; while true, both switches
     * read as off.
     */
    public static volatile boolean disabled;

    static {
        Paladin.record(-5289474913483539621L);
        disabled = false;
    }

    public static boolean isHookOnTrimMemoryEnabled() {
        boolean z;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ab13288dc4936bad041de34be65e739f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ab13288dc4936bad041de34be65e739f")).booleanValue();
        } else if (disabled || !SpManager.clearObservers().getBoolean("hookOnTrimMemory", false)) {
            z = false;
        } else {
            z = true;
        }
        // Every query is logged at info level, including those made through the Flutter hooks
        // below.
        AppLogger.logInfo(TAG, "needHookOnTrimMemory " + z);
        return z;
    }

    public static boolean isHookOnLowMemoryEnabled() {
        boolean z;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "48e32031ef281fd70e660770ee1e73fd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "48e32031ef281fd70e660770ee1e73fd")).booleanValue();
        } else if (disabled || !SpManager.clearObservers().getBoolean("hookOnLowMemory", false)) {
            z = false;
        } else {
            z = true;
        }
        AppLogger.logInfo(TAG, "needHookOnLowMemory" + z);
        return z;
    }

    public static HookResult<Void> flutterOnTrimMemory(Object self, int flag) {
        if (PatchProxy.isSupport(new Object[]{self, new Integer(flag)}, null, changeQuickRedirect, true, "356d24199949698f85307a19d8c2c6c7", 4611686018427387904L)) {
            return (HookResult) PatchProxy.accessDispatch(new Object[]{self, new Integer(flag)}, null, changeQuickRedirect, true, "356d24199949698f85307a19d8c2c6c7");
        }
        AppLogger.logInfo(TAG, "FlutterOnTrimMemory" + flag);
        // The flag value goes only into the log; whether to intercept depends on the trim-memory
        // switch alone, whatever the trim level.
        return isHookOnTrimMemoryEnabled() ? HookResult.intercept() : HookResult.proceed();
    }

    public static HookResult<Void> flutterJniMemory(Object self) {
        if (PatchProxy.isSupport(new Object[]{self}, null, changeQuickRedirect, true, "a48096cf1a3b4d4752c20940c95492b8", 4611686018427387904L)) {
            return (HookResult) PatchProxy.accessDispatch(new Object[]{self}, null, changeQuickRedirect, true, "a48096cf1a3b4d4752c20940c95492b8");
        }
        AppLogger.logInfo(TAG, "FlutterJNIMemory");
        // Gated on the same hookOnTrimMemory switch as flutterOnTrimMemory, not on the low-memory
        // one.
        return isHookOnTrimMemoryEnabled() ? HookResult.intercept() : HookResult.proceed();
    }

    public static RouteBuilder createRoute(PageContext pageContext, String path) {
        if (PatchProxy.isSupport(new Object[]{pageContext, path}, null, changeQuickRedirect, true, "6b4d197c33618287c9b6f1d19ed630eb", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(new Object[]{pageContext, path}, null, changeQuickRedirect, true, "6b4d197c33618287c9b6f1d19ed630eb");
        }
        RouteBuilder builder = new RouteBuilder(path);
        // The literal-first equals is null-safe; only the exact string "/main" gets flags, and any
        // other path gets a builder with its default requestCode.
        if ("/main".equals(path)) {
            builder.requestCode = RouterHelper.getMainActivityFlags();
        }
        return builder;
    }
}
