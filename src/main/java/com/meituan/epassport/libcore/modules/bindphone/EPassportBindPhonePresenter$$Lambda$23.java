/*
 * Sends each Map from an rx chain to the presenter's sendSMSCaptchaToOldPhone. lambdaFactory$ ties
 * one instance to one presenter, and every later call only checks PatchProxy, casts and forwards.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportBindPhonePresenter$$Lambda$23 implements Action1 {
    /**
     * Read by the static factories and by call; while no replacement is reported, each takes its
     * normal path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportBindPhonePresenter presenter;

    public EPassportBindPhonePresenter$$Lambda$23(EPassportBindPhonePresenter lambdaPresenter) {
        this.presenter = lambdaPresenter;
    }

    /**
     * Same construction as lambdaFactory$, checked under a separate PatchProxy key.
     */
    private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "89b39c62895dfd9ae08ce683045959a0", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "89b39c62895dfd9ae08ce683045959a0") : new EPassportBindPhonePresenter$$Lambda$23(presenter);
    }

    public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "91c84b3015dcc7584443e122fe762d6d", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "91c84b3015dcc7584443e122fe762d6d") : new EPassportBindPhonePresenter$$Lambda$23(presenter);
    }

    @Override
    public final void call(Object obj) {
        // Ends call early when a replacement exists, so the old-phone captcha method is not
        // invoked.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "02a4ea439f230d5c144998556717467b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "02a4ea439f230d5c144998556717467b");
            return;
        }
        // ClassCastException is thrown here for a non-Map argument; null is forwarded unchanged.
        this.presenter.sendSMSCaptchaToOldPhone((Map) obj);
    }
}
