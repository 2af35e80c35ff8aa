/*
 * Sends JSON exceptions to one optional, process-wide listener. It then returns the same exception
 * object, so the call can be used inline, for example inside a throw expression. With no listener
 * set, reporting does nothing and the exception is simply returned.
 */
package com.meituan.banma.base.common.utils.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.utils.BmJsonException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JsonExceptionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2602398550786815072L);
    }

    public static final int ERROR_LEVEL = 1;
    /**
     * Shared static slot. Each set replaces the previous listener, and setting null turns
     * reporting off.
     */
    public static ExceptionListener exceptionListener;

    public static void setExceptionListener(ExceptionListener exceptionListener2) {
        exceptionListener = exceptionListener2;
    }

    public static BmJsonException reportException(BmJsonException bmJsonException) {
        Object[] objArr = {bmJsonException};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f657d06a60be8730c5b5259afee41fdf", 4611686018427387904L)) {
            return (BmJsonException) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f657d06a60be8730c5b5259afee41fdf");
        }
        // The field is read once into a local, so a concurrent reset to null between the check and
        // the call cannot cause a NullPointerException.
        ExceptionListener listener = exceptionListener;
        if (listener != null) {
            // Level 1 is the same value as ERROR_LEVEL.
            listener.onException(1, bmJsonException);
        }
        return bmJsonException;
    }
}
