/*
 * Ends an RxJava chain on the success side by passing each BizApiResponse to the presenter's
 * onAccountLoginSuccess. lambdaFactory$ creates the instance around one presenter, and call does
 * the cast and forwarding. Before doing its own work, each method checks whether a Robust patch
 * should run in its place.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that hands a BizApiResponse to the presenter's onAccountLoginSuccess for its side
 * effects. Nothing is returned.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$5 implements Action1 {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction and final, so all responses handled by this instance reach one
     * presenter.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    /**
     * No null check is made, so a null presenter is stored as given and only fails when call runs.
     */
    public EPassportWaiMaiVerifyPresenter$$Lambda$5(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        this.presenter = ePassportWaiMaiVerifyPresenter;
    }

    @Override
    public final void call(Object obj) {
        // A patch, if present, runs instead of the forwarding and the method returns at once.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "501d2a4288f01695881bbd926fbadfef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "501d2a4288f01695881bbd926fbadfef");
            return;
        }
        // The cast throws ClassCastException for any value that is not a BizApiResponse.
        this.presenter.onAccountLoginSuccess((BizApiResponse) obj);
    }

    /**
     * Mirrors lambdaFactory$ and yields a new instance each time. The static patch check has no
     * instance and passes null.
     */
    private static Action1 get$Lambda(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "2d1548849c71f1c87d797fb0e944028b", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "2d1548849c71f1c87d797fb0e944028b");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$5(ePassportWaiMaiVerifyPresenter);
    }

    /**
     * Creates a fresh object per call, so each subscription gets its own instance bound to the
     * given presenter.
     */
    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "088c3830f0bd5586ee3e62b71c910b21", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter}, null, changeQuickRedirect, true, "088c3830f0bd5586ee3e62b71c910b21");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$5(ePassportWaiMaiVerifyPresenter);
    }
}
