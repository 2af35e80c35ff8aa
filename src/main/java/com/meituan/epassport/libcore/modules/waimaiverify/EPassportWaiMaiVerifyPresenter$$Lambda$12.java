/*
 * Turns a presenter into an RxJava Action1 that treats each item as a Throwable and forwards it to
 * onMobileLoginFailure. Construction happens through lambdaFactory$ or getInstance, and both
 * return a new instance unless PatchProxy reports a replacement, which then also applies to call.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

//处理登录错误结果

public final class EPassportWaiMaiVerifyPresenter$$Lambda$12 implements Action1 {
    /**
     * Static and shared; each method reads it once into a local before asking PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sole captured value; every error is routed to this presenter.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$12(EPassportWaiMaiVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Produces the same wrapper as lambdaFactory$, keyed separately for redirection.
     */
    private static Action1 getInstance(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$12.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "6b3fceb0bf07c5cb11b1c134eea6dd8e", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "6b3fceb0bf07c5cb11b1c134eea6dd8e");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$12(presenter);
        }
    }

    /**
     * A static factory, so the receiver is null and the flag is true when querying PatchProxy.
     */
    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$12.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "a7f0e85c84fe73c98c2491d2b17aad87", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "a7f0e85c84fe73c98c2491d2b17aad87");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$12(presenter);
        }
    }

    @Override
    public final void call(Object o) {
        Object[] os = new Object[]{o};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$12.changeQuickRedirect;

        // When a replacement is reported, it runs instead and onMobileLoginFailure is skipped for
        // this item.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4607e4efd8e8d60e3cfcf1b540405714", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4607e4efd8e8d60e3cfcf1b540405714");
        } else {
            // The item must be a Throwable; anything else throws ClassCastException here.
            presenter.onMobileLoginFailure((Throwable) o);
        }
    }
}
