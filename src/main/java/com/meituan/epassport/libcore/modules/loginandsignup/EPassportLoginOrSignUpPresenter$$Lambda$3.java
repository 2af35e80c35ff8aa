/*
 * Bridges an RxJava stream of EPassportApiResponse values into the presenter's
 * handleMobileLoginResponse. lambdaFactory$ binds a presenter, and each emission goes through
 * call, which casts it and delegates. All three methods check PatchProxy under their own key
 * strings before doing anything, and when a replacement is registered they dispatch to it and
 * return early.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that forwards each EPassportApiResponse to the presenter's handleMobileLoginResponse,
 * keeping only the presenter reference.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$3 implements Action1 {
    /**
     * Shared static hook read by every method on each invocation, so one assignment affects all
     * existing wrappers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the constructor; it is never null-checked, so a null presenter shows up as
     * an exception inside call.
     */
    private final EPassportLoginOrSignUpPresenter arg$1;

    public EPassportLoginOrSignUpPresenter$$Lambda$3(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        this.arg$1 = ePassportLoginOrSignUpPresenter;
    }

    /**
     * Private companion to lambdaFactory$ with its own key. Without a patch it builds an identical
     * new wrapper.
     */
    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$3.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2fb7547bca240e60533a91ee10b1cb39", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2fb7547bca240e60533a91ee10b1cb39");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$3(ePassportLoginOrSignUpPresenter);
    }

    /**
     * Static, so the check passes a null receiver and true. No instance is cached between calls.
     */
    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$3.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1d0699544420145e1a99977b69985d2f", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1d0699544420145e1a99977b69985d2f");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$3(ePassportLoginOrSignUpPresenter);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$3.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9cf44f4728d160f69aee35c0dbf87bf5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9cf44f4728d160f69aee35c0dbf87bf5");
            return;
        }
        // A value of another type fails the cast with ClassCastException before the presenter
        // runs; a null emission passes through to handleMobileLoginResponse.
        this.arg$1.handleMobileLoginResponse((EPassportApiResponse) obj);
    }
}
