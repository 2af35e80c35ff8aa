/*
 * Exposes the presenter's mobileLogin as an RxJava Action1. The presenter is captured once by a
 * static factory, and each value given to call is cast to Map and forwarded. Every method is
 * guarded by a PatchProxy check keyed by its own string, which can redirect that method to a
 * replacement body.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportLoginOrSignUpPresenter$$Lambda$20 implements Action1 {
    /**
     * A single static value read by all instances and both factories, so changing it affects
     * wrappers already in use.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound in the constructor and left unchecked for null; a null presenter only fails during
     * call.
     */
    private final EPassportLoginOrSignUpPresenter arg$1;

    public EPassportLoginOrSignUpPresenter$$Lambda$20(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        this.arg$1 = ePassportLoginOrSignUpPresenter;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$20.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b9de6b9a708f31b0d5d458e1202e02c8", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b9de6b9a708f31b0d5d458e1202e02c8");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$20(ePassportLoginOrSignUpPresenter);
    }

    /**
     * Each call allocates a new wrapper. It is static, so PatchProxy gets a null receiver and
     * true, while call passes this and false.
     */
    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$20.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "aaa2a65e474fa9baa76659f9c94f4a9c", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "aaa2a65e474fa9baa76659f9c94f4a9c");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$20(ePassportLoginOrSignUpPresenter);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$20.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0b913fec8b4599c48a43537adcc83089", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0b913fec8b4599c48a43537adcc83089");
            return;
        }
        // A value that is not a Map raises ClassCastException before mobileLogin runs; null
        // reaches mobileLogin as null.
        this.arg$1.mobileLogin((Map) obj);
    }
}
