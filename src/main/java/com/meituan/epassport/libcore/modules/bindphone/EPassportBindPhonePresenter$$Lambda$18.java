/*
 * Connects an rx error callback to the bind-phone presenter: a static factory wraps a presenter,
 * and each later call forwards the Throwable it is given. Both factories and call first ask
 * PatchProxy whether a replacement is installed under changeQuickRedirect, and run it instead when
 * one is.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that hands an error to the presenter's onBindMobileRequestError. Every instance is bound
 * to one presenter when it is created.
 */
public final class EPassportBindPhonePresenter$$Lambda$18 implements Action1 {
    /**
     * Public static hook shared by every instance and passed to each PatchProxy check; this class
     * only reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportBindPhonePresenter presenter;

    public EPassportBindPhonePresenter$$Lambda$18(EPassportBindPhonePresenter lambdaPresenter) {
        this.presenter = lambdaPresenter;
    }

    /**
     * Same fallback as lambdaFactory$, a new instance, but checked under its own PatchProxy key.
     */
    private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "4fe5a0c9770b72fae1160267794a3d08", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "4fe5a0c9770b72fae1160267794a3d08") : new EPassportBindPhonePresenter$$Lambda$18(presenter);
    }

    public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "6f5260258098a0165450a0e06b62210b", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "6f5260258098a0165450a0e06b62210b") : new EPassportBindPhonePresenter$$Lambda$18(presenter);
    }

    @Override
    public final void call(Object obj) {
        // With a replacement installed, it receives the same argument and the presenter is not
        // called.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d7ca14289d6fd25eb31ad93e23b49045", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d7ca14289d6fd25eb31ad93e23b49045");
            return;
        }
        // A non-Throwable argument throws ClassCastException here; null passes the cast and
        // reaches the presenter as null.
        this.presenter.onBindMobileRequestError((Throwable) obj);
    }
}
