/*
 * Wraps a presenter as an RxJava Action1 for the error side of an account-login subscription.
 * lambdaFactory$ stores the presenter. call forwards each received object, cast to Throwable, to
 * handleAccountLoginFailure. The adapter holds no state beyond the presenter, so one instance can
 * serve repeated calls. Every method consults PatchProxy first and returns early when a dispatch
 * is supported.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that forwards each Throwable to the presenter's handleAccountLoginFailure. It is the
 * error counterpart to the accountLogin response handlers.
 */
public final class EPassportLoginPresenterV2$$Lambda$5 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only captured value: account-login failures carry no extra context, whereas the mobile
     * failure consumer also holds a Map.
     */
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$5(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] params = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$5.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "5ffbc22b69ba99e7e952a419629d9a54", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "5ffbc22b69ba99e7e952a419629d9a54");
        }
        return new EPassportLoginPresenterV2$$Lambda$5(ePassportLoginPresenterV2);
    }

    /**
     * Unless a patch takes over, this returns a new instance wrapping the given presenter on every
     * call.
     */
    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] params = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$5.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "5f49a2f6241fdb3275b94da0bfdeb458", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "5f49a2f6241fdb3275b94da0bfdeb458");
        }
        return new EPassportLoginPresenterV2$$Lambda$5(ePassportLoginPresenterV2);
    }

    @Override
    public final void call(Object obj) {
        Object[] params = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$5.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "ec5ce6dfba6fa3e9836b7e9ca9ef738e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "ec5ce6dfba6fa3e9836b7e9ca9ef738e");
            return;
        }
        // The cast throws ClassCastException for a non-Throwable item; how the failure is handled
        // is left entirely to the presenter.
        this.arg$1.handleAccountLoginFailure((Throwable) obj);
    }
}
