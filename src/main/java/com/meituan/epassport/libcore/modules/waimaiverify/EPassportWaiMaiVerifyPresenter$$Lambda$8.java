/*
 * Converts a Throwable from an RxJava chain into the return value of the presenter's
 * onMobileLoginSmsError, paired with a map captured when the instance was made. lambdaFactory$
 * fixes the presenter and the map, and call brings in the error. A Robust patch, checked at the
 * top of each method, can replace any of them.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Func1 that combines the map given at construction with an incoming Throwable through the
 * presenter's onMobileLoginSmsError.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$8 implements Func1 {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once, so all errors from this instance reach the same presenter.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;
    /**
     * Holds the caller's map reference without copying it, so later changes to that map by its
     * owner show up on the next call.
     */
    private final Map map;

    /**
     * No null checks are made, so null values are kept and only matter when call forwards them.
     */
    public EPassportWaiMaiVerifyPresenter$$Lambda$8(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter, Map map) {
        this.presenter = ePassportWaiMaiVerifyPresenter;
        this.map = map;
    }

    @Override
    public final Object call(Object obj) {
        // When a patch is installed, its return value replaces the presenter's result and the cast
        // is never reached.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "160ed1768e53b9a0b5f8f7b93061c6ae", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "160ed1768e53b9a0b5f8f7b93061c6ae");
        }
        // The map comes before the Throwable in the argument list. Any input that is not a
        // Throwable throws ClassCastException here.
        return this.presenter.onMobileLoginSmsError(this.map, (Throwable) obj);
    }

    /**
     * Matches lambdaFactory$: a fresh instance per call. The static patch check passes both
     * arguments with a null target.
     */
    private static Func1 get$Lambda(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter, Map map) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter, map}, null, changeQuickRedirect, true, "f4f642816257856e2a743aa6a8636358", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter, map}, null, changeQuickRedirect, true, "f4f642816257856e2a743aa6a8636358");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$8(ePassportWaiMaiVerifyPresenter, map);
    }

    /**
     * Builds a new instance on each call, so each one keeps the map it was given even if later
     * calls pass other maps.
     */
    public static Func1 lambdaFactory$(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter, Map map) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter, map}, null, changeQuickRedirect, true, "7bc9c9610e921f1a41b6472194832e0f", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter, map}, null, changeQuickRedirect, true, "7bc9c9610e921f1a41b6472194832e0f");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$8(ePassportWaiMaiVerifyPresenter, map);
    }
}
