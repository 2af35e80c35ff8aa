/*
 * Decides whether a native call may proceed: the engine must report itself loaded and the given
 * handle must be non-zero. The shorter overloads fill in a handle of -1 and a null caller name, so
 * callers without a handle only test the engine state. Every failed check writes a log line naming
 * the caller.
 */
package com.sankuai.meituan.location.core.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.InnerMTLocationManager;
import com.sankuai.meituan.location.core.logs.LocateLog;

public class NativeChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8386142560802971929L);
    }

    public static boolean check() {
        // -1 is non-zero, so it always passes the handle test and leaves only the engine check.
        return check(-1);
    }

    public static boolean check(String callerName) {
        return check(-1, callerName);
    }

    public static boolean check(long location) {
        return check(location, null);
    }

    public static boolean check(long location, String callerName) {
        Object[] objArr = {new Long(location), callerName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8bbf25093b7887f6dfd41358739d85e7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8bbf25093b7887f6dfd41358739d85e7")).booleanValue();
        }
        boolean available = false;
        // Both conditions must hold, so a loaded engine with a handle of 0 still fails.
        if (InnerMTLocationManager.engineLoaded() && location != 0) {
            available = true;
        }
        if (!available) {
            // This is logged for either cause of failure; a null caller name is printed as "null"
            // by String.format.
            LocateLog.log(6, String.format("calling `%s` method, but SO file were not loaded!", callerName), true);
        }
        return available;
    }
}
