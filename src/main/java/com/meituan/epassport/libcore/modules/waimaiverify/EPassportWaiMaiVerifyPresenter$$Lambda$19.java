/*
 * Binds the presenter and a Map as an RxJava Action1. Each call hands both the bound Map and the
 * emitted Map to retryMobileLoginWithVerification. lambdaFactory$ fixes the pair for the life of
 * the instance. The PatchProxy check against the static changeQuickRedirect runs first in every
 * method, and if it succeeds, the dispatched result replaces the normal body.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

/**
 * Action1 that captures the presenter and a Map at creation. Each emitted Map (the verified
 * params) is merged into the captured Map and sent again through the presenter's
 * retryMobileLoginWithVerification.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$19
        implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportWaiMaiVerifyPresenter arg$1;
    /**
     * The field holds the caller's Map reference itself, not a copy. Changes the caller makes to
     * that Map later are visible when call runs.
     */
    private final Map arg$2;

    public EPassportWaiMaiVerifyPresenter$$Lambda$19(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter, Map map) {
        this.arg$1 = epassportWaiMaiVerifyPresenter;
        this.arg$2 = map;
    }

    private static Action1 get$Lambda(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter, Map map) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Both captured values go into the argument array in constructor order, presenter first
        // and then the Map.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d27015c1e8d4a959bfb2167ab4e5f38a", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d27015c1e8d4a959bfb2167ab4e5f38a");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$19(epassportWaiMaiVerifyPresenter, map);
    }

    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter, Map map) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "21d4da38257a419797649d46263c2215", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "21d4da38257a419797649d46263c2215");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$19(epassportWaiMaiVerifyPresenter, map);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the call is redirected, retryMobileLoginWithVerification is not invoked from here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "067801fa98822a61abaedf9b3d327c1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "067801fa98822a61abaedf9b3d327c1d");
            return;
        }
        // Argument order matters: the bound Map comes first and the emitted item second. An
        // emitted value that is not a Map throws ClassCastException, while null passes through.
        this.arg$1.retryMobileLoginWithVerification(this.arg$2, (Map) obj);
    }
}
