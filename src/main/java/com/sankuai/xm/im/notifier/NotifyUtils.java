/*
 * Builds Callback objects that ignore the outcome of an operation and only write an info log line,
 * for callers that must pass a Callback but do not need the result. getEmptyCallback gives one
 * typed by its argument, and getVoidCallback gives one typed Void. Each method first asks
 * PatchProxy whether the changeQuickRedirect field of its class holds a redirect for it. If it
 * does, the call goes there and the body below is skipped. No other state is shared, and the calls
 * need no order.
 */
package com.sankuai.xm.im.notifier;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.utils.IMLog;

public class NotifyUtils {
    /**
     * Null unless a redirect is installed; while null, every method here runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-1318482049940367619L);
    }

    /**
     * The argument only fixes T and is passed to a patch redirect; the returned callback never
     * reads it.
     */
    public static <T> Callback<T> getEmptyCallback(@NonNull final T t) {
        Object[] objArr = {t};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When this returns true, the redirect's result is cast and returned, so the callback may
        // not be the one built below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "80e7d48dbc959837864160d2b9ea7d14", 6917529027641081856L)) {
            return (Callback) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "80e7d48dbc959837864160d2b9ea7d14");
        }
        // Each unpatched call builds a new instance; nothing is cached or reused.
        return new Callback<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.xm.im.Callback
            public final void onSuccess(T result) {
                Object[] objArr2 = {result};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a0724ba272cf3f22aec04bb664bd3060", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a0724ba272cf3f22aec04bb664bd3060");
                } else {
                    // The result is dropped; only the log line records that the call succeeded.
                    IMLog.i("getEmptyCallbackInstance onSuccess");
                }
            }

            @Override // com.sankuai.xm.im.Callback
            public final void onFailure(int i, String str) {
                Object[] objArr2 = {Integer.valueOf(i), str};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f656502c18c9fb99bf5b3ff36b25e2ac", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f656502c18c9fb99bf5b3ff36b25e2ac");
                } else {
                    // The error code and message are not logged, so a failure leaves no detail
                    // behind.
                    IMLog.i("getEmptyCallbackInstance onFailure");
                }
            }
        };
    }

    public static Callback<Void> getVoidCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "18c81cb6e5f1beaf992ecbd7c8f2f6ef", 6917529027641081856L)) {
            return (Callback) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "18c81cb6e5f1beaf992ecbd7c8f2f6ef");
        }
        // Same shape as getEmptyCallback, but no argument is needed because the type is fixed to
        // Void.
        return new Callback<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.xm.im.Callback
            public final void onSuccess(Void result) {
                Object[] objArr2 = {result};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "5d37863c6f614cd37a2dedcdec828698", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "5d37863c6f614cd37a2dedcdec828698");
                } else {
                    // The log text matches getEmptyCallback's, so log output alone cannot tell
                    // which factory made the callback.
                    IMLog.i("getEmptyCallbackInstance onSuccess");
                }
            }

            @Override // com.sankuai.xm.im.Callback
            public final void onFailure(int i, String str) {
                Object[] objArr2 = {Integer.valueOf(i), str};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "70f651921e960aa11048dd6474d3410f", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "70f651921e960aa11048dd6474d3410f");
                } else {
                    IMLog.i("getEmptyCallbackInstance onFailure");
                }
            }
        };
    }
}
