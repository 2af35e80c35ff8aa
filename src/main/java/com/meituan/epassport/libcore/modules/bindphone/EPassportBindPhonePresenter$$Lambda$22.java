/*
 * Passes each Map it receives to the presenter's sendSMSCaptcha, serving as an Action1 in an rx
 * chain. Creation goes through lambdaFactory$, and the factories and call each defer to PatchProxy
 * when it reports a replacement.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportBindPhonePresenter$$Lambda$22 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Captured once; a null here surfaces only as NullPointerException inside call.
     */
    private final EPassportBindPhonePresenter presenter;

    public EPassportBindPhonePresenter$$Lambda$22(EPassportBindPhonePresenter lambdaPresenter) {
        this.presenter = lambdaPresenter;
    }

    private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "2559d1f6a26a1a516fde189492f316f1", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "2559d1f6a26a1a516fde189492f316f1") : new EPassportBindPhonePresenter$$Lambda$22(presenter);
    }

    /**
     * On the normal path this returns a new object per call, so two calls do not share an instance
     * unless a patch returns one.
     */
    public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "e9d67559af685f3bae16de58fd4d49f5", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "e9d67559af685f3bae16de58fd4d49f5") : new EPassportBindPhonePresenter$$Lambda$22(presenter);
    }

    @Override
    public final void call(Object obj) {
        // A true result hands the argument to the replacement and returns at once.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "18c6e5a71e9fa2aa918c48f19b7def06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "18c6e5a71e9fa2aa918c48f19b7def06");
            return;
        }
        // No validation of the map happens here; wrong types fail the cast with
        // ClassCastException.
        this.presenter.sendSMSCaptcha((Map) obj);
    }
}
