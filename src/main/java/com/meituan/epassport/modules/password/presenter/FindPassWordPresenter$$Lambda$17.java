/*
 * Routes a Throwable given to an RxJava Action1 into the presenter's onSmsCodeFailure.
 * lambdaFactory$ stores the presenter in a new instance, and call casts each value it receives and
 * forwards it. Both factories and call start by asking PatchProxy.isSupport with their own key
 * string; on true, accessDispatch runs in their place and the ordinary body does not execute.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that passes its value, cast to Throwable, to the presenter's
 * onSmsCodeFailure.
 */
public final class FindPassWordPresenter$$Lambda$17 implements Action1 {
    /**
     * Static, shared by every instance, and handed to each check and dispatch below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter that receives each Throwable; final once the constructor runs.
     */
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$17(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Action1 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$17.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "c124f011c20a8807afdb04e2d0a37191", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "c124f011c20a8807afdb04e2d0a37191");
        }
        return new FindPassWordPresenter$$Lambda$17(findPassWordPresenter);
    }

    public static Action1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$17.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "f515977faa3d5850338ba527d4ee59eb", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "f515977faa3d5850338ba527d4ee59eb");
        }
        // Without a dispatch, each call returns a newly built action, never a cached one.
        return new FindPassWordPresenter$$Lambda$17(findPassWordPresenter);
    }

    public final void call(Object value) {
        Object[] params = new Object[]{value};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$17.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "c7b29a44fb7039de15508bcdf8a7fab0", 4611686018427387904L)) {
            // The dispatch result is unused, and the return skips the presenter call.
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "c7b29a44fb7039de15508bcdf8a7fab0");
            return;
        }
        // A non-Throwable value throws ClassCastException before onSmsCodeFailure runs; null is
        // forwarded as null.
        this.arg$1.onSmsCodeFailure((Throwable) value);
    }
}
