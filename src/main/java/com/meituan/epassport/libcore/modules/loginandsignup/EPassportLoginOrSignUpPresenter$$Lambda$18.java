/*
 * Turns the presenter's signUp into an RxJava Action1. The presenter is bound once through a
 * factory, and every emitted value is cast to Map and passed along. Each method first checks
 * PatchProxy under its own key string and, when a replacement is registered, dispatches to it and
 * skips its own body.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportLoginOrSignUpPresenter$$Lambda$18 implements Action1 {
    /**
     * Shared static hook read by each method on every invocation, so assigning it changes how
     * existing wrappers behave too.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only per-instance state, fixed at construction; it is not checked for null.
     */
    private final EPassportLoginOrSignUpPresenter arg$1;

    public EPassportLoginOrSignUpPresenter$$Lambda$18(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        this.arg$1 = ePassportLoginOrSignUpPresenter;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$18.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c937f27cac6dbe260551fb2f1f73045a", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c937f27cac6dbe260551fb2f1f73045a");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$18(ePassportLoginOrSignUpPresenter);
    }

    /**
     * Creates a fresh wrapper on every call with no caching. The static call passes a null
     * receiver and true, unlike call, which passes this and false.
     */
    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$18.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "74dd1bb15fbe6fbc4e5e1dccf0bf5c5f", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "74dd1bb15fbe6fbc4e5e1dccf0bf5c5f");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$18(ePassportLoginOrSignUpPresenter);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$18.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "29dcf60bbff26cab2082030a1a37382b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "29dcf60bbff26cab2082030a1a37382b");
            return;
        }
        // The unchecked cast throws ClassCastException for any non-Map value before signUp is
        // entered; a null value is forwarded as is.
        this.arg$1.signUp((Map) obj);
    }
}
