/*
 * Forwards error lines to NovaCodeLog.e, passing MCLog.class together with the caller's tag and
 * message. The body runs only when PatchProxy.isSupport reports no replacement installed for
 * printError.
 */
package com.meituan.doraemon.api.log;

import com.dianping.codelog.NovaCodeLog;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CodeLogPrinter implements IPrinterError {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("74362b5830090a1f5bd3fa4547cef45e");
    }

    @Override
    public void printError(String tag, String message) {
        Object[] objArr = {tag, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb2a2267df7dd84424d83c51c2c1d5a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cb2a2267df7dd84424d83c51c2c1d5a8");
        } else {
            // No null check or '=' cut is made here, so tag and message go through exactly as
            // received.
            NovaCodeLog.e(MCLog.class, tag, message);
        }
    }
}
