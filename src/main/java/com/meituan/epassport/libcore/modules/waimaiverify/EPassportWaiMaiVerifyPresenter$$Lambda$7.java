/*
 * Turns an error in an RxJava chain into a value by passing it, together with a map fixed at
 * construction, to the presenter's onMobileLoginYodaError. lambdaFactory$ captures both the
 * presenter and the map, and call supplies the Throwable. Each method checks for a Robust patch
 * before running its own body.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Func1 that pairs a Throwable with the map given at construction and returns the presenter's
 * onMobileLoginYodaError result.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$7 implements Func1 {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every error this instance handles; it cannot change after construction.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;
    /**
     * Only the reference is stored, not a copy, so changes other code makes to the same map later
     * are visible on the next call.
     */
    private final Map map;

    /**
     * Neither argument is checked, so a null map is stored as is and handed to the presenter on
     * each call.
     */
    public EPassportWaiMaiVerifyPresenter$$Lambda$7(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter, Map map) {
        this.presenter = ePassportWaiMaiVerifyPresenter;
        this.map = map;
    }

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fcab31f16f8885c7c7a354dd847752bc", 4611686018427387904L)) {
            // A patched body, when installed, returns its own value and neither the map nor the
            // Throwable reaches the presenter.
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fcab31f16f8885c7c7a354dd847752bc");
        }
        // The captured map goes first and the Throwable second. A non-Throwable value fails the
        // cast with ClassCastException.
        return this.presenter.onMobileLoginYodaError(this.map, (Throwable) obj);
    }

    /**
     * Same as lambdaFactory$, returning a new instance holding both arguments. The static patch
     * check receives both arguments and a null target.
     */
    private static Func1 get$Lambda(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter, Map map) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter, map}, null, changeQuickRedirect, true, "76fdcafbf6cebf510d76340928c68d4c", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter, map}, null, changeQuickRedirect, true, "76fdcafbf6cebf510d76340928c68d4c");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$7(ePassportWaiMaiVerifyPresenter, map);
    }

    /**
     * Each call captures the given map afresh, so two factory results built from different maps
     * report errors with different data.
     */
    public static Func1 lambdaFactory$(EPassportWaiMaiVerifyPresenter ePassportWaiMaiVerifyPresenter, Map map) {
        if (PatchProxy.isSupport(new Object[]{ePassportWaiMaiVerifyPresenter, map}, null, changeQuickRedirect, true, "6004a3136e79525e71794e383724db23", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ePassportWaiMaiVerifyPresenter, map}, null, changeQuickRedirect, true, "6004a3136e79525e71794e383724db23");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$7(ePassportWaiMaiVerifyPresenter, map);
    }
}
