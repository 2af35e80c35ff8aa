/*
 * Wraps the presenter's no-argument showSmsPasswordProgress as an RxJava Action0, for code that
 * takes a callback with no inputs and no result. lambdaFactory$ stores the presenter, and call
 * runs the method on it later. The factories and call each consult PatchProxy before their normal
 * work and, when it reports support, let accessDispatch take over and skip the rest of the body.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

/**
 * Action0 that runs the presenter's showSmsPasswordProgress with no arguments.
 */
public final class FindPassWordPresenter$$Lambda$10 implements Action0 {
    /**
     * Shared by all instances of this class and passed into every isSupport and accessDispatch
     * call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; a null presenter would make call fail with
     * NullPointerException.
     */
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$10(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Action0 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$10.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "b98aa8108a6cec02874606ab2e2fcf12", 4611686018427387904L)) {
            return (Action0) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "b98aa8108a6cec02874606ab2e2fcf12");
        }
        return new FindPassWordPresenter$$Lambda$10(findPassWordPresenter);
    }

    public static Action0 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$10.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "421e2a1145cc74a1e5a42dd7ce3d5a12", 4611686018427387904L)) {
            return (Action0) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "421e2a1145cc74a1e5a42dd7ce3d5a12");
        }
        // Without a dispatch, returns a fresh Action0 bound to the given presenter.
        return new FindPassWordPresenter$$Lambda$10(findPassWordPresenter);
    }

    public final void call() {
        // No arguments exist, yet an empty array is still built so the check and dispatch receive
        // a params array.
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$10.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "49be0ce821f760b6e55d0e89e6ed8c7a", 4611686018427387904L)) {
            // The dispatch result is dropped and the early return means showSmsPasswordProgress
            // does not run for this call.
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "49be0ce821f760b6e55d0e89e6ed8c7a");
            return;
        }
        this.arg$1.showSmsPasswordProgress();
    }
}
