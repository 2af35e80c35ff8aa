/*
 * Turns the presenter's onSmsPasswordSuccess into an RxJava Action1, so it can receive a
 * BizApiResponse as a one-argument callback. lambdaFactory$ keeps the presenter, and call casts
 * each incoming value and hands it over. All three methods share one pattern: pack the arguments
 * into params, ask PatchProxy.isSupport, and let accessDispatch do the work when the answer is
 * true.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that passes its value, cast to BizApiResponse, to the presenter's
 * onSmsPasswordSuccess.
 */
public final class FindPassWordPresenter$$Lambda$11 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target presenter, written once by the constructor and read by call.
     */
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$11(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Action1 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$11.changeQuickRedirect;
        // The factory check uses null as the target object because no instance exists yet.
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "95f5ac6d3eda2d44ac416e921f182822", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "95f5ac6d3eda2d44ac416e921f182822");
        }
        return new FindPassWordPresenter$$Lambda$11(findPassWordPresenter);
    }

    public static Action1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$11.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "9b61e89c459f72cd97c1df2e21d3b1cf", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "9b61e89c459f72cd97c1df2e21d3b1cf");
        }
        // Unpatched path: a new wrapper per call, bound to the given presenter.
        return new FindPassWordPresenter$$Lambda$11(findPassWordPresenter);
    }

    public final void call(Object value) {
        Object[] params = new Object[]{value};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$11.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "3b5ee280bed4b0084f4f2f518e9afced", 4611686018427387904L)) {
            // When dispatched, the value never reaches onSmsPasswordSuccess.
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "3b5ee280bed4b0084f4f2f518e9afced");
            return;
        }
        // A value that is not a BizApiResponse throws ClassCastException before the presenter sees
        // it; null is cast and passed on unchanged.
        this.arg$1.onSmsPasswordSuccess((BizApiResponse) value);
    }
}
