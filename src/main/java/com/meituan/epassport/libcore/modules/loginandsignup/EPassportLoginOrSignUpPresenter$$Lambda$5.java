/*
 * Serves as an RxJava error-mapping function: a map is bound at creation, and each incoming
 * Throwable is passed with it to the presenter's signUpErrorHandler, whose result flows
 * downstream. lambdaFactory$ is the public way to build one. Each method first checks PatchProxy
 * under its own key string, so any of the three can be redirected separately.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Func1 that passes a map fixed at construction and each incoming Throwable to the presenter's
 * signUpErrorHandler, returning its result.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$5 implements Func1 {
    /**
     * A single static hook for all instances, read again every time any method is invoked.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginOrSignUpPresenter arg$1;
    /**
     * Stores the caller's map by reference, so later changes to that map are seen by
     * signUpErrorHandler on each call.
     */
    private final Map arg$2;

    public EPassportLoginOrSignUpPresenter$$Lambda$5(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter, Map map) {
        this.arg$1 = ePassportLoginOrSignUpPresenter;
        this.arg$2 = map;
    }

    /**
     * Private twin of lambdaFactory$ with its own key string; it returns a new wrapper whenever no
     * replacement applies.
     */
    private static Func1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter, Map map) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$5.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b61ae5402603ca703372b18b6b56c684", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b61ae5402603ca703372b18b6b56c684");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$5(ePassportLoginOrSignUpPresenter, map);
    }

    /**
     * Passes both captured values plus a null receiver and true to PatchProxy. A new wrapper is
     * built on every call.
     */
    public static Func1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter, Map map) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$5.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "714789a57f5789b7cdbf1bfa82519d6d", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "714789a57f5789b7cdbf1bfa82519d6d");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$5(ePassportLoginOrSignUpPresenter, map);
    }

    @Override
    public final Object call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$5.changeQuickRedirect;
        // Under a supported patch, the accessDispatch result is returned and signUpErrorHandler
        // does not run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a3e5306cecebdf198a17a45d0943b129", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a3e5306cecebdf198a17a45d0943b129");
        }
        // A non-Throwable input throws ClassCastException before the handler runs; a null input is
        // passed on as null along with the bound map.
        return this.arg$1.signUpErrorHandler(this.arg$2, (Throwable) obj);
    }
}
