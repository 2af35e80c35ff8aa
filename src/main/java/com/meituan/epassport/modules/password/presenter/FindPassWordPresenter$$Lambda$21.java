/*
 * Exposes a FindPassWordPresenter as an RxJava Func2 that forwards two String values to
 * onRequestCodeVerified and returns its result. lambdaFactory$ ties a new instance to one
 * presenter. Every call first lets PatchProxy decide, through the static changeQuickRedirect hook,
 * whether it should handle the call.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func2;

public final class FindPassWordPresenter$$Lambda$21 implements Func2 {
    /**
     * Static and public, so one assignment affects every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$21(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Func2 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "1a6ea1ced55df34c0e4b5bfa0f41ae41", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "1a6ea1ced55df34c0e4b5bfa0f41ae41");
        }
        return new FindPassWordPresenter$$Lambda$21(findPassWordPresenter);
    }

    /**
     * Factory check runs with a null receiver and the static flag; without a dispatch it wraps the
     * presenter.
     */
    public static Func2 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "ecdd8db1622734cfde43a192dfded823", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "ecdd8db1622734cfde43a192dfded823");
        }
        return new FindPassWordPresenter$$Lambda$21(findPassWordPresenter);
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        // With isSupport true the dispatched object is returned directly and the presenter is not
        // reached.
        if (PatchProxy.isSupport(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "ee9a01b01373f6d5b1b214f7b5a64184", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "ee9a01b01373f6d5b1b214f7b5a64184");
        }
        // Keeps argument order; non-String values fail the cast and null is passed on as is.
        return this.arg$1.onRequestCodeVerified((String) obj, (String) obj2);
    }
}
