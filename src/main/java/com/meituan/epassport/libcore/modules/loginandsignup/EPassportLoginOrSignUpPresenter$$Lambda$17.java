/*
 * Wraps the presenter's sendSmsCode as an RxJava Action1 that can be handed to a subscription.
 * lambdaFactory$ captures one presenter, and each later call casts the emitted value to Map and
 * forwards it. Before running its own body, every method asks PatchProxy whether a replacement is
 * registered under that method's key string, and runs the replacement instead if so.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportLoginOrSignUpPresenter$$Lambda$17 implements Action1 {
    /**
     * Static, so one value is shared by all instances; both factories and call pass it to
     * PatchProxy.isSupport.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and never null-checked, so a null presenter fails only when call
     * runs.
     */
    private final EPassportLoginOrSignUpPresenter arg$1;

    public EPassportLoginOrSignUpPresenter$$Lambda$17(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        this.arg$1 = ePassportLoginOrSignUpPresenter;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$17.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "81638893a4442ffadf96efa7837ec94b", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "81638893a4442ffadf96efa7837ec94b");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$17(ePassportLoginOrSignUpPresenter);
    }

    /**
     * Public factory, paired with the private get$Lambda; each call builds a new wrapper. The
     * receiver is null and the flag is true because there is no instance yet.
     */
    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$17.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5c7688623b7aae32efc0549980374511", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5c7688623b7aae32efc0549980374511");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$17(ePassportLoginOrSignUpPresenter);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$17.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d7128c115eb4435bf9e579e82bfb18d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d7128c115eb4435bf9e579e82bfb18d");
            return;
        }
        // A non-Map value throws ClassCastException here before sendSmsCode runs, while null
        // passes the cast and reaches the presenter.
        this.arg$1.sendSmsCode((Map) obj);
    }
}
