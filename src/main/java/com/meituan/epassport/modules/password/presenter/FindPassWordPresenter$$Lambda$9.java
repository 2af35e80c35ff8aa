/*
 * Mapping function that keeps a FindPassWordPresenter. It turns a received Throwable into whatever
 * the presenter's handleSmsPasswordError returns, and hands that value back to the Rx operator
 * that invoked it. As in the other callbacks, every method first checks the Robust PatchProxy for
 * a replacement.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class FindPassWordPresenter$$Lambda$9 implements Func1 {
    /**
     * Patch hook consulted by every method through PatchProxy.isSupport before the method's own
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$9(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Func1 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        Object[] objArr = {findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b8bb3f7bab77477f4b109b1b052fd425", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b8bb3f7bab77477f4b109b1b052fd425");
        }
        return new FindPassWordPresenter$$Lambda$9(findPassWordPresenter);
    }

    /**
     * Each unpatched call returns a new instance holding the given presenter.
     */
    public static Func1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        Object[] objArr = {findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3625277ae8ca8ce4d4344a402961e6ad", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3625277ae8ca8ce4d4344a402961e6ad");
        }
        return new FindPassWordPresenter$$Lambda$9(findPassWordPresenter);
    }

    @Override
    public final Object call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "616ef7a34f91cf67e523cad51b4b7282", 4611686018427387904L)) {
            // When patched, the dispatched object becomes the mapped value in place of
            // handleSmsPasswordError's result.
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "616ef7a34f91cf67e523cad51b4b7282");
        }
        // The input must be a Throwable or null; any other type throws ClassCastException instead
        // of producing a mapped value.
        return this.arg$1.handleSmsPasswordError((Throwable) obj);
    }
}
