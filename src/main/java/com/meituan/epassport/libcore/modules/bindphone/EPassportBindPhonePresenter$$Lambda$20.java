/*
 * Feeds each Map from an rx chain to the presenter's verifyNewPhoneBySms. The presenter is
 * captured at creation through lambdaFactory$, and call does no work of its own beyond a
 * PatchProxy check and the cast.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportBindPhonePresenter$$Lambda$20 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction; a null presenter would fail only when call runs, with
     * NullPointerException.
     */
    private final EPassportBindPhonePresenter presenter;

    public EPassportBindPhonePresenter$$Lambda$20(EPassportBindPhonePresenter lambdaPresenter) {
        this.presenter = lambdaPresenter;
    }

    /**
     * Mirror of lambdaFactory$ guarded by a different PatchProxy key.
     */
    private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "a5104d55cfc480e68844117e227f0229", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "a5104d55cfc480e68844117e227f0229") : new EPassportBindPhonePresenter$$Lambda$20(presenter);
    }

    public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "bae06c29f6b4b6d579321fa130f7825b", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "bae06c29f6b4b6d579321fa130f7825b") : new EPassportBindPhonePresenter$$Lambda$20(presenter);
    }

    @Override
    public final void call(Object obj) {
        // A replacement found by PatchProxy gets the argument array, and the method returns
        // without touching the presenter.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f240c3d045748d4a94a3456af82a4dbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f240c3d045748d4a94a3456af82a4dbd");
            return;
        }
        // A null Map passes the cast and is handed on as null; any other non-Map type throws
        // ClassCastException.
        this.presenter.verifyNewPhoneBySms((Map) obj);
    }
}
