/*
 * Supplies a mapping step for an RxJava chain. Each BizApiResponse is cast and passed to the
 * presenter's filterAccountLoginWeakPassword, and that method's return value becomes the step's
 * output. Instances come from lambdaFactory$ and hold one presenter for their whole life, and a
 * Robust patch, when present, can replace any of the three methods.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Func1 that maps a BizApiResponse through the presenter's filterAccountLoginWeakPassword and emits
 * whatever that returns.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$3 implements Func1 {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; being final, it keeps every call bound to the same presenter.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$3(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        this.presenter = ePassportWaiMaiVerifyPresenter;
    }

    @Override
    public final Object call(Object obj) {
        // With a patch present, the patch's return value is handed back directly and the cast
        // below never happens.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "11c7e2dac532c9e4ea2713dd423104be", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "11c7e2dac532c9e4ea2713dd423104be");
        }
        // A value that is not a BizApiResponse fails here with ClassCastException before the
        // presenter sees it.
        return this.presenter.filterAccountLoginWeakPassword((BizApiResponse) obj);
    }

    /**
     * Gives the same result as lambdaFactory$, a fresh instance per call. Its static patch check
     * uses null as the target.
     */
    private static Func1 get$Lambda(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "3ebc1589dd8f7cd84e521950dab01a2a", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "3ebc1589dd8f7cd84e521950dab01a2a");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$3(ePassportWaiMaiVerifyPresenter);
    }

    /**
     * Each call returns a new object, so callers cannot rely on two factory results being the same
     * instance.
     */
    public static Func1 lambdaFactory$(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "d90e946f554b55c9eb7727f15a2a0fcf", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "d90e946f554b55c9eb7727f15a2a0fcf");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$3(ePassportWaiMaiVerifyPresenter);
    }
}
