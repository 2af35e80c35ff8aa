/*
 * Wraps filterAccountLoginSensitiveWords as an RxJava Func1 step. call casts the incoming value to
 * BizApiResponse, hands it to the bound presenter and returns whatever the presenter returns. Both
 * static methods build a new instance around one presenter, and each method first asks Robust
 * whether a patch should run instead.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Func1 that maps a BizApiResponse through the presenter's filterAccountLoginSensitiveWords and returns its
 * result unchanged.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$4 implements Func1 {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only state an instance holds. It is assigned once and never changes, so every value goes
     * to the same presenter.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$4(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        this.presenter = ePassportWaiMaiVerifyPresenter;
    }

    @Override
    public final Object call(Object obj) {
        // If Robust reports a patch for this method, the patch's result is returned and the
        // presenter is never called.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1b77df1bda90c3744c053fa3055675f5", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1b77df1bda90c3744c053fa3055675f5");
        }
        // A non-BizApiResponse input throws ClassCastException here, which ends the step before
        // filtering starts.
        return this.presenter.filterAccountLoginSensitiveWords((BizApiResponse) obj);
    }

    /**
     * Same construction as lambdaFactory$. The static patch check receives null as the instance.
     */
    private static Func1 get$Lambda(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "387af4d3e49f060ada2306154aac22fb", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "387af4d3e49f060ada2306154aac22fb");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$4(ePassportWaiMaiVerifyPresenter);
    }

    /**
     * Returns a new instance on each call, never a shared one.
     */
    public static Func1 lambdaFactory$(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "4b56a93aeec6f45b9c2299c36842eaf9", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "4b56a93aeec6f45b9c2299c36842eaf9");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$4(ePassportWaiMaiVerifyPresenter);
    }
}
