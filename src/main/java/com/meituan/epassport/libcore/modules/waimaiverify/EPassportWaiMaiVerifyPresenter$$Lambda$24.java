/*
 * Lets an RxJava stream of Map values drive the presenter's accountLogin through the Action1
 * interface. lambdaFactory$ binds an instance to one presenter, and each call casts its argument
 * to Map and forwards it, unless a Robust patch takes over first.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportWaiMaiVerifyPresenter$$Lambda$24 implements Action1 {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The target of every call, fixed at construction, so one instance always reaches the same
     * presenter.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$24(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        this.presenter = ePassportWaiMaiVerifyPresenter;
    }

    @Override
    public final void call(Object obj) {
        // When a patch is installed for this method, the patched body runs in place of the
        // forwarding below and the method returns early.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "019578e5e918219a0bf58f1893ab7fc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "019578e5e918219a0bf58f1893ab7fc4");
            return;
        }
        // The cast throws ClassCastException if the value is not a Map, and Action1 gives no way
        // to pass on any result from accountLogin.
        this.presenter.accountLogin((Map) obj);
    }

    /**
     * Behaves like lambdaFactory$. The static patch check passes null as its target because there
     * is no instance.
     */
    private static Action1 get$Lambda(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "bf5206b3ccc2476f99b5220733080c08", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "bf5206b3ccc2476f99b5220733080c08");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$24(ePassportWaiMaiVerifyPresenter);
    }

    /**
     * Without a patch this returns a new instance on each call, with no caching, so two calls give
     * two distinct objects.
     */
    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "750764f647c2183a9f530c539c4bff9a", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "750764f647c2183a9f530c539c4bff9a");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$24(ePassportWaiMaiVerifyPresenter);
    }
}
