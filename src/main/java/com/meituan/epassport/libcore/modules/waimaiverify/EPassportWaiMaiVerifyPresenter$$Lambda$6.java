/*
 * Routes errors from an RxJava chain into the presenter's onAccountLoginFailure. An instance is
 * created by lambdaFactory$ with one presenter, and its call casts each incoming value to
 * Throwable before forwarding it. Each method first defers to a Robust patch when one is
 * installed.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that forwards a Throwable to the presenter's onAccountLoginFailure. It is built to
 * take an error value, not a response.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$6 implements Action1 {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; the final modifier means an instance cannot be pointed at
     * another presenter later.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$6(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        this.presenter = ePassportWaiMaiVerifyPresenter;
    }

    @Override
    public final void call(Object obj) {
        // When a patch exists for call, the patch handles the value and the forwarding below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a1626fd1e7a8e577bf1669a2f63b7523", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a1626fd1e7a8e577bf1669a2f63b7523");
            return;
        }
        // A value that is not a Throwable fails the cast with ClassCastException instead of
        // reaching the presenter.
        this.presenter.onAccountLoginFailure((Throwable) obj);
    }

    /**
     * Equivalent to lambdaFactory$: it builds a new instance each call and passes null as the
     * target in the static patch check.
     */
    private static Action1 get$Lambda(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "4ba353f8882274d45de2399ef855fb94", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "4ba353f8882274d45de2399ef855fb94");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$6(ePassportWaiMaiVerifyPresenter);
    }

    /**
     * No instance is cached; every call allocates a new one.
     */
    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "f498724a99d2186a48da1f04e71a12fc", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "f498724a99d2186a48da1f04e71a12fc");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$6(ePassportWaiMaiVerifyPresenter);
    }
}
