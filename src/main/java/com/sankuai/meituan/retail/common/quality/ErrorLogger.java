/*
 * Static helpers that write an error message, tagged with a class and a method name, through
 * NovaCodeLog.e. logError and logFailure have the same effect. Each one first offers the call to
 * PatchProxy and otherwise forwards its three arguments to logErrorToCodeLog, which makes the same
 * check before the final write.
 */
package com.sankuai.meituan.retail.common.quality;

import com.dianping.codelog.NovaCodeLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorLogger {
    /**
     * Hook passed to PatchProxy.isSupport in every method here. When that call returns true, the
     * method hands its arguments to accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = ReportConfigManager.class.getSimpleName();

    static {
        Paladin.record(9108352225718397572L);
    }

    public static void logError(Class<?> clazz, String methodName, String message) {
        Object[] objArr = {clazz, methodName, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "38643cbc49ca2d8f30db1b1d46197b1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "38643cbc49ca2d8f30db1b1d46197b1d");
            return;
        }
        logErrorToCodeLog(clazz, methodName, message);
    }

    public static void logFailure(Class<?> clazz, String methodName, String message) {
        Object[] objArr = {clazz, methodName, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ae0b3df5c2f152c8da0494b57c95df4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ae0b3df5c2f152c8da0494b57c95df4f");
            return;
        }
        logErrorToCodeLog(clazz, methodName, message);
    }

    /**
     * Shared sink for both public methods, so a change here alters what logError and logFailure
     * record alike.
     */
    private static void logErrorToCodeLog(Class<?> clazz, String methodName, String message) {
        Object[] objArr = {clazz, methodName, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ba04a006e137b96507c2a2c9c2649b47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ba04a006e137b96507c2a2c9c2649b47");
            return;
        }
        NovaCodeLog.e(clazz, methodName, message);
    }
}
