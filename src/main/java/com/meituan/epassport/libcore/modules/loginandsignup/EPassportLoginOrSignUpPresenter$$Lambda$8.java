/*
 * Builds an RxJava Func1 from a presenter and one Map, for use where a stream needs to turn an
 * error into a value. The factories pair the same two arguments into a new wrapper. call reuses
 * that pair for every Throwable it receives, so all failures passing through one wrapper see the
 * same map. As in the other methods, an installed patch is consulted before any of this runs.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Func1 that captures the presenter together with one Map. It maps an incoming Throwable to
 * whatever sendSmsCodeErrorHandler returns for that same map. The map reference is stored as given.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$8 implements Func1 {
    // Robust hot-patch hook; when a patch is installed, calls are redirected through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same map for every call; if other code changes it between errors, later calls see those
     * changes.
     */
    private final Map map;
    private final EPassportLoginOrSignUpPresenter presenter;

    public EPassportLoginOrSignUpPresenter$$Lambda$8(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter, Map map) {
        this.presenter = ePassportLoginOrSignUpPresenter;
        this.map = map;
    }

    private static Func1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter, Map map) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$8.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "368397cb2ecc4259676ec747e56a9bb3", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "368397cb2ecc4259676ec747e56a9bb3");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$8(ePassportLoginOrSignUpPresenter, map);
    }

    public static Func1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter, Map map) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$8.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "73ee06f0f11d9850d7fa2a96c6063b2b", 4611686018427387904L)) {
            // Both arguments go to the patch in the order presenter, map, matching the
            // constructor.
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "73ee06f0f11d9850d7fa2a96c6063b2b");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$8(ePassportLoginOrSignUpPresenter, map);
    }

    @Override
    public final Object call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$8.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8fa507a02b4457da52a19509bdf770d5", 4611686018427387904L)) {
            // Unlike the Action1 wrappers, the patched result is returned as the mapped value, so
            // a patch decides what replaces the error.
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8fa507a02b4457da52a19509bdf770d5");
        }
        // A value that is not a Throwable fails the cast here with ClassCastException before the
        // presenter runs.
        return this.presenter.sendSmsCodeErrorHandler(this.map, (Throwable) obj);
    }
}
