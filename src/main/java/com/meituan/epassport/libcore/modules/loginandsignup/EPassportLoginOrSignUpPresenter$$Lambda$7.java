/*
 * Wraps one presenter as an RxJava Action1 for the error side of a sign-up subscription, routing
 * each failure to handleSignUpError. Construction goes through lambdaFactory$ or the private
 * get$Lambda, and both build a new wrapper unless a patch supplies the object. call likewise gives
 * an installed patch the first chance to handle the value before forwarding it. The presenter is
 * the only state and never changes after construction.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error counterpart of the signUp response handler. Each emission is cast to Throwable and passed
 * to handleSignUpError, so any non-Throwable value fails with ClassCastException.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$7 implements Action1 {
    // Robust hot-patch hook; when a patch is installed, calls are redirected through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every call on this wrapper; a null value here surfaces as NullPointerException on
     * the first error delivered.
     */
    private final EPassportLoginOrSignUpPresenter presenter;

    public EPassportLoginOrSignUpPresenter$$Lambda$7(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        this.presenter = ePassportLoginOrSignUpPresenter;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$7.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d116a0efaf66e24f08f3a3921015c872", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d116a0efaf66e24f08f3a3921015c872");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$7(ePassportLoginOrSignUpPresenter);
    }

    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$7.changeQuickRedirect;
        // A patched factory's result is cast to Action1, so a patch returning another type fails
        // here with ClassCastException rather than later.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "dcc7bf2ada96779f07aa74f91cf9d592", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "dcc7bf2ada96779f07aa74f91cf9d592");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$7(ePassportLoginOrSignUpPresenter);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$7.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "685e05eef286e859ddf16cfeecdcbed5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "685e05eef286e859ddf16cfeecdcbed5");
            return;
        }
        // Runs only when no patch took the call; whatever handleSignUpError throws propagates to
        // whoever invoked call.
        this.presenter.handleSignUpError((Throwable) obj);
    }
}
