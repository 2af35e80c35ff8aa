/*
 * Delivers each TokenBaseModel emitted by an RxJava stream to onMobileLoginSensitivePassed on the
 * presenter captured by lambdaFactory$. Both static factories and call first let PatchProxy decide
 * whether a registered redirect should run instead of the normal body. The class holds no state
 * beyond the presenter and the static redirect field.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that hands each emitted TokenBaseModel to the presenter's onMobileLoginSensitivePassed. It holds
 * only the presenter given at construction.
 */
public final class EPassportLoginPresenterV2$$Lambda$20 implements Action1 {
    /**
     * Public and static, so assigning it changes routing for every existing instance at once,
     * including ones already subscribed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$20(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    /**
     * Gives the same result as lambdaFactory$ but is checked under a separate key, so a redirect
     * may apply to one factory and not the other.
     */
    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$20.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4abe39d631899595f42d349c16f8fd3b", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4abe39d631899595f42d349c16f8fd3b");
        }
        return new EPassportLoginPresenterV2$$Lambda$20(ePassportLoginPresenterV2);
    }

    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$20.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0d31173a1d9eed064eebfe60eb2803d4", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0d31173a1d9eed064eebfe60eb2803d4");
        }
        return new EPassportLoginPresenterV2$$Lambda$20(ePassportLoginPresenterV2);
    }

    @Override
    public void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$20.changeQuickRedirect;
        // On a redirect, onMobileLoginSensitivePassed is not invoked for this value.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "37d859ea6f16462975d939bc1daebef0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "37d859ea6f16462975d939bc1daebef0");
        } else {
            // A value that is not a TokenBaseModel throws ClassCastException here, which call does
            // not catch.
            this.arg$1.onMobileLoginSensitivePassed((TokenBaseModel) obj);
        }
    }
}
