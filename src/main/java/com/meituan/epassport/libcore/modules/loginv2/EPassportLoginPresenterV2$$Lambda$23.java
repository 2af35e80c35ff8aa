/*
 * Lets an RxJava stream of TokenBaseModel values drive onAccountLoginWeakPasswordPassed on one
 * presenter chosen at construction. The factories build the adapter, and call casts each value and
 * forwards it. None of them keeps anything between calls besides the presenter field. A PatchProxy
 * check guards each method, and when it reports support the call goes to accessDispatch and the
 * normal body does not run.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that sends each emitted TokenBaseModel to the presenter's onAccountLoginWeakPasswordPassed, using the
 * presenter fixed at construction.
 */
public final class EPassportLoginPresenterV2$$Lambda$23 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once, and a null presenter surfaces only as NullPointerException when call takes the
     * unredirected path.
     */
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$23(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$23.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4317f40c346071e7b08a1275411cb4df", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4317f40c346071e7b08a1275411cb4df");
        }
        return new EPassportLoginPresenterV2$$Lambda$23(ePassportLoginPresenterV2);
    }

    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$23.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0d977195a74f51f378db279d255f4180", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0d977195a74f51f378db279d255f4180");
        }
        return new EPassportLoginPresenterV2$$Lambda$23(ePassportLoginPresenterV2);
    }

    @Override
    public void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$23.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "159353dc1c7140e6d9b5e0db231c0b53", 4611686018427387904L)) {
            // The void call drops whatever accessDispatch returns, and
            // onAccountLoginWeakPasswordPassed is skipped for this value.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "159353dc1c7140e6d9b5e0db231c0b53");
        } else {
            // The cast throws ClassCastException for any value that is not a TokenBaseModel.
            this.arg$1.onAccountLoginWeakPasswordPassed((TokenBaseModel) obj);
        }
    }
}
