/*
 * Binds one presenter into an RxJava Action1 for the success side of a send-code subscription,
 * handing each response to handleSendSmsCodeResponse. lambdaFactory$ and get$Lambda each construct
 * a new wrapper unless a patch returns one. call checks the patch before forwarding, and the
 * presenter reference is the only state it reads.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success counterpart of the sendSmsCode error mapping. Each emission is cast to
 * EPassportApiResponse and passed to handleSendSmsCodeResponse, so other types fail with
 * ClassCastException.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$9 implements Action1 {
    // Robust hot-patch hook; when a patch is installed, calls are redirected through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once, so every response reaching this wrapper goes to the same presenter.
     */
    private final EPassportLoginOrSignUpPresenter presenter;

    public EPassportLoginOrSignUpPresenter$$Lambda$9(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        this.presenter = ePassportLoginOrSignUpPresenter;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$9.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "34425deb8cce07c8cc577559aa5e510f", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "34425deb8cce07c8cc577559aa5e510f");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$9(ePassportLoginOrSignUpPresenter);
    }

    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$9.changeQuickRedirect;
        // When a patch handles creation, no wrapper is built here and the patch's object is
        // returned after a cast to Action1.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "686b4fd623f6095ce97a3ab64f6deb7f", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "686b4fd623f6095ce97a3ab64f6deb7f");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$9(ePassportLoginOrSignUpPresenter);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$9.changeQuickRedirect;
        // Dispatch replaces the forward below; returning keeps handleSendSmsCodeResponse from
        // running on the same value.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5d55cf2e881512cfa35bb0bbb7b17dc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5d55cf2e881512cfa35bb0bbb7b17dc6");
            return;
        }
        // A null emission passes the cast and reaches the presenter as null.
        this.presenter.handleSendSmsCodeResponse((EPassportApiResponse) obj);
    }
}
