/*
 * Lets a FindPassWordPresenter act as an RxJava Action1 that hands a Throwable to
 * onMaskMobileFailure. The action is created through lambdaFactory$ for one presenter. Each call
 * checks the shared static PatchProxy hook first and returns early when that hook dispatches.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FindPassWordPresenter$$Lambda$4 implements Action1 {
    /**
     * Static, so the hook is shared across all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$4(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Action1 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "e9a654ba8fd2aceeb76fc0f5f0bd3aa9", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "e9a654ba8fd2aceeb76fc0f5f0bd3aa9");
        }
        return new FindPassWordPresenter$$Lambda$4(findPassWordPresenter);
    }

    /**
     * Null receiver and true mark the static check; otherwise a new action for the presenter is
     * created.
     */
    public static Action1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "ab5070738e9ba7f13290edd7f7c426cc", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "ab5070738e9ba7f13290edd7f7c426cc");
        }
        return new FindPassWordPresenter$$Lambda$4(findPassWordPresenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "96740218e3e2a9317ef8da21270fef9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "96740218e3e2a9317ef8da21270fef9f");
            // Returning here keeps onMaskMobileFailure from running after a dispatched call.
            return;
        }
        // Only a Throwable or null passes the cast; other types raise ClassCastException.
        this.arg$1.onMaskMobileFailure((Throwable) obj);
    }
}
