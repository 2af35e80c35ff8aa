/*
 * Wraps a presenter as an RxJava Action1 that casts each incoming item to Throwable and passes it
 * to onSendSmsFailure. As in the other wrappers, each method runs its own body only when
 * PatchProxy reports no replacement for its key.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

//Action called when error

public final class EPassportWaiMaiVerifyPresenter$$Lambda$15 implements Action1 {
    /**
     * Static redirect hook shared by all instances; copied locally so the check and the dispatch
     * match.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once; every error reaching call goes to this presenter.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$15(EPassportWaiMaiVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Produces the same result as lambdaFactory$, checked under a different key.
     */
    private static Action1 getInstance(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$15.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "9395d60c9d4d1aa9ccb71da49dc1f10a", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "9395d60c9d4d1aa9ccb71da49dc1f10a");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$15(presenter);
        }
    }

    /**
     * Static, hence the null receiver and the true flag passed to PatchProxy.
     */
    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$15.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b597c194c866ffcc72617ec006e0e2a5", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "b597c194c866ffcc72617ec006e0e2a5");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$15(presenter);
        }
    }

    @Override
    public final void call(Object o) {
        Object[] os = new Object[]{o};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$15.changeQuickRedirect;

        // A reported replacement runs in place of the forwarding below, for this one item.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "48404a402f888f9d69f911eccf630dc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "48404a402f888f9d69f911eccf630dc0");
        } else {
            // Non-Throwable items fail this cast with ClassCastException.
            presenter.onSendSmsFailure((Throwable) o);
        }
    }
}
