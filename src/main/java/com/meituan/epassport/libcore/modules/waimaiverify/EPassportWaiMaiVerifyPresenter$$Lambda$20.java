/*
 * Makes the presenter's mobileLogin callable as an RxJava Action1, taking each emitted Map as the
 * login input. The presenter is bound through lambdaFactory$ and nothing else is captured, so
 * everything mobileLogin needs must arrive in the emitted item. Each method defers to PatchProxy
 * first when the static changeQuickRedirect supports the call.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

/**
 * Holds only the presenter. The Map comes from each emitted item, not from creation.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$20
        implements Action1 {
    /**
     * The field is shared by all instances and never set here. It stays null until it is assigned
     * from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportWaiMaiVerifyPresenter arg$1;

    public EPassportWaiMaiVerifyPresenter$$Lambda$20(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        this.arg$1 = epassportWaiMaiVerifyPresenter;
    }

    private static Action1 get$Lambda(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2cd909889dd521b96e17eafa57bdd20f", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2cd909889dd521b96e17eafa57bdd20f");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$20(epassportWaiMaiVerifyPresenter);
    }

    /**
     * Returns a fresh instance on each call unless the redirect hands back an Action1 of its own.
     */
    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1e7db3a421bf76535070020efd7843e4", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1e7db3a421bf76535070020efd7843e4");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$20(epassportWaiMaiVerifyPresenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7dabfa5b331cb087aa74ad9f3057d0fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7dabfa5b331cb087aa74ad9f3057d0fe");
            return;
        }
        // A null item passes the cast and reaches mobileLogin as null. Any item that is not a Map
        // throws ClassCastException.
        this.arg$1.mobileLogin((Map) obj);
    }
}
