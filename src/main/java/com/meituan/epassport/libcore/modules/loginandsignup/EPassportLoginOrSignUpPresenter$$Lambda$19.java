/*
 * Lets the presenter's onMobileLoginSuccess be used as an RxJava Action1 in a subscription. A
 * static factory binds the presenter, and every emission is cast to TokenBaseModel and forwarded
 * to it. Both factories and call consult PatchProxy with a key string of their own, so a
 * registered replacement can override any one of them separately.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Routes each emitted value to the presenter's onMobileLoginSuccess as an RxJava Action1. Only the
 * presenter reference is stored per instance.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$19 implements Action1 {
    /**
     * Static and public, so one assignment affects every wrapper of this class, including ones
     * already built.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and assigned only in the constructor; no null check, so a null presenter surfaces as
     * an exception inside call.
     */
    private final EPassportLoginOrSignUpPresenter arg$1;

    public EPassportLoginOrSignUpPresenter$$Lambda$19(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        this.arg$1 = ePassportLoginOrSignUpPresenter;
    }

    /**
     * Private twin of lambdaFactory$ with its own key. Without a patch it returns the same kind of
     * new wrapper.
     */
    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$19.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "bf142388811b2ba5cd97d819ce1d2642", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "bf142388811b2ba5cd97d819ce1d2642");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$19(ePassportLoginOrSignUpPresenter);
    }

    /**
     * Passes null as the receiver and true because it is static; call passes this and false
     * instead.
     */
    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$19.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ad395570ca5b619b2447136cb235aad9", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ad395570ca5b619b2447136cb235aad9");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$19(ePassportLoginOrSignUpPresenter);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$19.changeQuickRedirect;
        // When PatchProxy.isSupport holds, accessDispatch replaces the body and onMobileLoginSuccess is
        // skipped. Both calls use one key string.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f122bf7fd63832529d96f69fb2fabaab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f122bf7fd63832529d96f69fb2fabaab");
            return;
        }
        // A value of another type throws ClassCastException before onMobileLoginSuccess runs; a
        // null value passes through the cast.
        this.arg$1.onMobileLoginSuccess((TokenBaseModel) obj);
    }
}
