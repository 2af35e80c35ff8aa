package com.meituan.msc.modules.router;

import android.text.TextUtils;

import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.RuntimeDestroyReason;

/**
 * Checks on mini program app ids.
 */
public final class AppIdUtils {
    private AppIdUtils() {
    }

    /** Whether appId can name a mini program: non-null and not blank. */
    public static boolean checkAppId(String appId) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appId.trim());
    }

    /**
     * The MMP app id an MSC app was migrated from. No MSC-to-MMP id table ships with this build, so
     * there is none.
     */
    public static String getMMPAppId(String appId) {
        return null;
    }

    /**
     * Rolls the app back to the MMP route: its runtime, if it has one, is destroyed, so that the
     * next open no longer reuses it.
     */
    public static void rollback(String appId) {
        EngineContext runtime = ActiveRuntimeHolder.getRuntime(appId);
        if (runtime != null) {
            ActiveRuntimeHolder.destroyRuntime(runtime, RuntimeDestroyReason.MMP_ROUTER_ROLLBACK);
        }
    }
}
