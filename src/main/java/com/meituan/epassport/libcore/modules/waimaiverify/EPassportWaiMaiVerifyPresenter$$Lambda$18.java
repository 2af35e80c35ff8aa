/*
 * Wraps the presenter's notifyMobileVerifySuccess as an RxJava Action1 so that a stream of User
 * results can drive it. lambdaFactory$ binds the presenter once, and call then casts each item and
 * passes it on. Before doing its own work, each method checks PatchProxy against the shared static
 * changeQuickRedirect. If a redirect applies, the method returns the dispatched result instead.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that forwards each emitted value, cast to User, to the presenter's notifyMobileVerifySuccess. The
 * presenter is captured once at construction and never replaced.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$18
        implements Action1 {
    /**
     * The field is static and never assigned in this class, so it starts null. Any value stored
     * from outside affects every instance at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportWaiMaiVerifyPresenter arg$1;

    public EPassportWaiMaiVerifyPresenter$$Lambda$18(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        this.arg$1 = epassportWaiMaiVerifyPresenter;
    }

    private static Action1 get$Lambda(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eee392d3b308b41864908a18cc5c3199", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eee392d3b308b41864908a18cc5c3199");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$18(epassportWaiMaiVerifyPresenter);
    }

    /**
     * Callers use this public factory. It builds a new Action1 on each call, so two calls with the
     * same presenter give two distinct objects unless the redirect supplies one.
     */
    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "af4dcada2aa03c9a5582f8d87ad2994f", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "af4dcada2aa03c9a5582f8d87ad2994f");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$18(epassportWaiMaiVerifyPresenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The redirect check uses this instance as the target with false, unlike the factories,
        // which pass null and true.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc8020701425b5e96a0ff48dd9ada751", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc8020701425b5e96a0ff48dd9ada751");
            return;
        }
        // Casting null is allowed, so a null item reaches notifyMobileVerifySuccess. An item that
        // is not a User throws ClassCastException before the call.
        this.arg$1.notifyMobileVerifySuccess((User) obj);
    }
}
