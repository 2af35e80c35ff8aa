/*
 * Adds a mapping step to an RxJava chain. Each BizApiResponse is cast and passed to the
 * presenter's filterMobileLoginWeakPassword, and that method's return value becomes the step's
 * output. The two static methods bind a new instance to one presenter, and each method first
 * defers to a Robust patch when one is present.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Func1 that maps a BizApiResponse through the presenter's filterMobileLoginWeakPassword and emits the
 * result.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$9 implements Func1 {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction, so every response this instance maps is filtered by one presenter.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    /**
     * Stores the presenter without checking it, so a null here only surfaces when call runs.
     */
    public EPassportWaiMaiVerifyPresenter$$Lambda$9(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        this.presenter = ePassportWaiMaiVerifyPresenter;
    }

    @Override
    public final Object call(Object obj) {
        // If Robust has a patch for call, the patch's result is returned and the presenter is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "182583cbab94f1a81bb975c800d07c85", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "182583cbab94f1a81bb975c800d07c85");
        }
        // The cast throws ClassCastException for inputs that are not BizApiResponse, which stops
        // the step before filtering.
        return this.presenter.filterMobileLoginWeakPassword((BizApiResponse) obj);
    }

    /**
     * Builds a new instance exactly as lambdaFactory$ does. The static patch check uses null as
     * its target.
     */
    private static Func1 get$Lambda(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "8c7c2068ef45091ac794a3825567b8bc", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "8c7c2068ef45091ac794a3825567b8bc");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$9(ePassportWaiMaiVerifyPresenter);
    }

    /**
     * Returns a new instance on each call; none is shared or cached.
     */
    public static Func1 lambdaFactory$(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "13f0fb2ff2d84863ea6d6c1d543fdb74", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "13f0fb2ff2d84863ea6d6c1d543fdb74");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$9(ePassportWaiMaiVerifyPresenter);
    }
}
