/*
 * Serves as an error callback for an RxJava subscription: it binds a presenter and a map at
 * creation, and every Throwable received later is passed to handleMobileLoginError along with that
 * same map. Both static factories and call first consult PatchProxy under their own key strings,
 * and a registered replacement runs in place of the normal body.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

/**
 * Action1 that calls the presenter's handleMobileLoginError with a map fixed at construction plus
 * the Throwable it receives.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$4 implements Action1 {
    /**
     * Static, so the hook is shared by every wrapper; each method reads it on every invocation.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginOrSignUpPresenter arg$1;
    /**
     * Holds the map reference passed in, not a copy, so changes made to that map after
     * construction are visible to each later call.
     */
    private final Map arg$2;

    public EPassportLoginOrSignUpPresenter$$Lambda$4(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter, Map map) {
        this.arg$1 = ePassportLoginOrSignUpPresenter;
        this.arg$2 = map;
    }

    /**
     * Private counterpart to lambdaFactory$ with the same two parameters and its own key string.
     */
    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter, Map map) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$4.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b2976787c2bc29a14de244237eefce99", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b2976787c2bc29a14de244237eefce99");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$4(ePassportLoginOrSignUpPresenter, map);
    }

    /**
     * Puts both captured values into the arguments array handed to PatchProxy, with a null
     * receiver and true because the method is static.
     */
    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter, Map map) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$4.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f11e7466c68a0755e21bc32fb21ae216", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f11e7466c68a0755e21bc32fb21ae216");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$4(ePassportLoginOrSignUpPresenter, map);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$4.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "94a096b8b3c418615b71ee2d30bf3278", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "94a096b8b3c418615b71ee2d30bf3278");
            return;
        }
        // The map always comes first, then the received value; a non-Throwable value throws
        // ClassCastException before the presenter is reached.
        this.arg$1.handleMobileLoginError(this.arg$2, (Throwable) obj);
    }
}
