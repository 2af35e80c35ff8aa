/*
 * Wraps a presenter as an RxJava Action1 that casts each item to BizApiResponse and passes it to
 * onMobileLoginSuccess, returning nothing. As in the sibling wrappers, PatchProxy is checked at
 * the top of each method and can replace that method's whole body.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

//处理登录返回结果

public final class EPassportWaiMaiVerifyPresenter$$Lambda$11 implements Action1 {
    /**
     * Static redirect hook common to all instances; copied to a local before use so both
     * PatchProxy calls get one value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held for the wrapper's lifetime; each call forwards to it.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$11(EPassportWaiMaiVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Mirrors lambdaFactory$ but is checked under its own key.
     */
    private static Action1 getInstance(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$11.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "dbad0bca46c3147f1e4a6bca61339efe", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "dbad0bca46c3147f1e4a6bca61339efe");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$11(presenter);
        }
    }

    /**
     * Returns a new Action1 bound to the given presenter unless a redirect is reported.
     */
    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$11.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "735caaa104252a25747f41593d277d0c", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "735caaa104252a25747f41593d277d0c");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$11(presenter);
        }
    }

    @Override
    public final void call(Object o) {
        Object[] os = new Object[]{o};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$11.changeQuickRedirect;

        // Because call returns void, any value from accessDispatch is dropped; only its side
        // effects count.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "651a1a6249ae1b6631fca252368deb3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "651a1a6249ae1b6631fca252368deb3a");
        } else {
            // An item of any other type fails the cast before the presenter is invoked.
            presenter.onMobileLoginSuccess((BizApiResponse) o);
        }
    }
}
