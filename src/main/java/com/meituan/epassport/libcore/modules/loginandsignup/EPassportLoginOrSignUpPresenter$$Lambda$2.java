/*
 * Adapts the presenter's mobileLoginFilter into an RxJava Func1, so its result can be used in an
 * operator chain. A factory binds one presenter, and call casts each input to EPassportApiResponse
 * before delegating. Each method first asks PatchProxy whether a replacement exists under its own
 * key string. If one does, the dispatched value is returned in place of the normal result.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * An RxJava Func1 over the presenter's mobileLoginFilter. Whatever that method returns
 * becomes this function's result unchanged.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$2 implements Func1 {
    /**
     * One static hook for every instance; each method reads it again on each invocation, not once
     * at construction.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured presenter, final after construction and not checked for null.
     */
    private final EPassportLoginOrSignUpPresenter arg$1;

    public EPassportLoginOrSignUpPresenter$$Lambda$2(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        this.arg$1 = ePassportLoginOrSignUpPresenter;
    }

    private static Func1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1f4ce40bf2897c1957cbcbcf9ef23107", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1f4ce40bf2897c1957cbcbcf9ef23107");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$2(ePassportLoginOrSignUpPresenter);
    }

    /**
     * Builds a new wrapper on every call without reuse. The static check passes null as the
     * receiver and true.
     */
    public static Func1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a1083df7f37b8fcfd13ddb50a5da8fc8", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a1083df7f37b8fcfd13ddb50a5da8fc8");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$2(ePassportLoginOrSignUpPresenter);
    }

    @Override
    public final Object call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5a208ddfbeb353f8fdb3d5d4a3b5c431", 4611686018427387904L)) {
            // Any object accessDispatch returns is passed through as the function's output, with
            // no cast, in place of mobileLoginFilter's value.
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5a208ddfbeb353f8fdb3d5d4a3b5c431");
        }
        // A non-EPassportApiResponse input throws ClassCastException here before the presenter is
        // called; null passes the cast.
        return this.arg$1.mobileLoginFilter((EPassportApiResponse) obj);
    }
}
