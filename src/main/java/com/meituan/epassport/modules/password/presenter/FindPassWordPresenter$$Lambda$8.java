/*
 * Error callback that keeps a FindPassWordPresenter. When an Rx source reports a failure, it casts
 * the received object to Throwable and passes it to the presenter's onSmsAccountFailure. Instances
 * come from lambdaFactory$, and each method first lets the Robust PatchProxy run a registered
 * replacement instead of its own body.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FindPassWordPresenter$$Lambda$8 implements Action1 {
    /**
     * Patch hook read by every method here. When PatchProxy.isSupport reports a replacement for a
     * method, accessDispatch runs it and the method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$8(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Action1 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        Object[] objArr = {findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "944ed99b56dd2bb6a9b1a453b6b1ead6", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "944ed99b56dd2bb6a9b1a453b6b1ead6");
        }
        return new FindPassWordPresenter$$Lambda$8(findPassWordPresenter);
    }

    /**
     * Unless a patch answers the isSupport check, every call builds a fresh instance bound to the
     * given presenter.
     */
    public static Action1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        Object[] objArr = {findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "348cf3a28fdf74346e37bd01af0e5edd", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "348cf3a28fdf74346e37bd01af0e5edd");
        }
        return new FindPassWordPresenter$$Lambda$8(findPassWordPresenter);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "804658ff017387242ffb1cdee9e864dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "804658ff017387242ffb1cdee9e864dd");
            return;
        }
        // Only a Throwable or null can arrive here without a ClassCastException.
        this.arg$1.onSmsAccountFailure((Throwable) obj);
    }
}
