/*
 * Thin wrappers over android.util.Log that send info, error and verbose messages through one
 * on/off switch.
 */
package com.meituan.qcs.r.dart_exception_hint.utils;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogUtils2 {


    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6143803149238241081L);
    }

    public static void logInfo(String tag, String info) {
        if (isEnabled()) {
            Log.i(tag, info);
        }
    }

    public static void logError(String tag, String info) {
        if (isEnabled()) {
            Log.e(tag, info);
        }
    }

    private static void logVerbose(String tag, String info) {
        // A patch dispatched through PatchProxy takes over the call, and the local logging is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{tag, info}, null, changeQuickRedirect, true, "c62b862c4245da6b0442d39daf6b9130", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, info}, null, changeQuickRedirect, true, "c62b862c4245da6b0442d39daf6b9130");
            return;
        }
        if (isEnabled()) {
            Log.v(tag, info);
        }
    }

    private static boolean isEnabled() {
        // Always on, so every call reaches Log; this one return controls all three log methods.
        return true;
    }

}
