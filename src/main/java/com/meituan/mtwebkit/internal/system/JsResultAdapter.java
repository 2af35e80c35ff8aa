/*
 * Adapts a system JavaScript dialog result to the MTJsResult type by giving the superclass an
 * anonymous receiver that holds the platform JsResult. When the MTJsResult completes, that
 * receiver reads its boolean result and answers the system dialog through the captured object.
 */
package com.meituan.mtwebkit.internal.system;

import android.webkit.JsResult;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTJsResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adapts a system {@link JsResult} to {@link MTJsResult}: a positive result confirms, otherwise it cancels.
 */
public final class JsResultAdapter extends MTJsResult {

    static {
        Paladin.record(-3827195412351692819L);
    }

    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    public JsResultAdapter(final JsResult jsResult) {
        // The receiver has to be built inside the super(...) call, before the patch check below
        // runs, so it captures the constructor argument rather than a field.
        super(new ResultReceiver() {
            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onJsResultComplete(MTJsResult result) {
                if (result.getResult()) {
                    jsResult.confirm();
                } else {
                    jsResult.cancel();
                }
            }
        });

        Object[] objArr = {jsResult};
        com.meituan.robust.ChangeQuickRedirect redirect = changeQuickRedirect;
        // There is no else branch, so the receiver above is in place whether or not a patched
        // constructor body runs.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "b700eceb1a925446f0e6ef9f9655af20", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "b700eceb1a925446f0e6ef9f9655af20");
        }
    }
}
