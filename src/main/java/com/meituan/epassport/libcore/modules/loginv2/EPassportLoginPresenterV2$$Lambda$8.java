/*
 * Adapts a presenter into an RxJava Action1 that receives mobile-login responses and hands each
 * one, cast to EPassportApiResponse, to handleMobileLoginResponse. lambdaFactory$ creates it
 * around the presenter. Unlike the account-login consumer, it captures no extra data alongside the
 * response. Each method first lets PatchProxy take over if a dispatch is supported under that
 * method's key.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that hands each EPassportApiResponse to handleMobileLoginResponse. Nothing is returned, so
 * only the presenter's side effects matter.
 */
public final class EPassportLoginPresenterV2$$Lambda$8 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single captured value; it is not null-checked, so a null presenter fails only when call
     * runs.
     */
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$8(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] params = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$8.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "e95be7c1316bb0834caa71b13f8e5841", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "e95be7c1316bb0834caa71b13f8e5841");
        }
        return new EPassportLoginPresenterV2$$Lambda$8(ePassportLoginPresenterV2);
    }

    /**
     * Unless a patch takes over, this returns a fresh instance per call.
     */
    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] params = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$8.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "8155ae242e1fe787a0c5446d80d695e0", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "8155ae242e1fe787a0c5446d80d695e0");
        }
        return new EPassportLoginPresenterV2$$Lambda$8(ePassportLoginPresenterV2);
    }

    @Override
    public final void call(Object obj) {
        Object[] params = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$8.changeQuickRedirect;
        // When a patch handles the call, the method returns at once, so the presenter's handler is
        // not reached from here.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "755bce93091db0c4f61e70cf469a7ddc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "755bce93091db0c4f61e70cf469a7ddc");
            return;
        }
        // An item of any other type throws ClassCastException before the presenter is reached.
        this.arg$1.handleMobileLoginResponse((EPassportApiResponse) obj);
    }
}
