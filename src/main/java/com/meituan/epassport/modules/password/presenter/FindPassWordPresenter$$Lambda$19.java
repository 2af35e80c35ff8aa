/*
 * Wraps a FindPassWordPresenter as an RxJava Func2 that forwards two String values, in the same
 * order, to onSmsPasswordVerified and returns its result. An instance is built through
 * lambdaFactory$ and holds one presenter. Before forwarding, each call lets PatchProxy and the
 * static changeQuickRedirect hook replace the work.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func2;

public final class FindPassWordPresenter$$Lambda$19 implements Func2 {
    /**
     * One hook shared by all instances, because it is static and not final.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$19(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Func2 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "15aae889ecc57b8b89979c083fc388ca", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "15aae889ecc57b8b89979c083fc388ca");
        }
        return new FindPassWordPresenter$$Lambda$19(findPassWordPresenter);
    }

    /**
     * Checks the hook with no receiver and the static flag set, then falls back to constructing an
     * adapter for the given presenter.
     */
    public static Func2 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "1af7d25bb3621e973bdded4f0863b0fc", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "1af7d25bb3621e973bdded4f0863b0fc");
        }
        return new FindPassWordPresenter$$Lambda$19(findPassWordPresenter);
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        // The instance form passes this and false, and it returns the dispatched value whenever
        // isSupport answers true.
        if (PatchProxy.isSupport(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "5758ec85ce35b3b018eb3b7cdc732dcd", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "5758ec85ce35b3b018eb3b7cdc732dcd");
        }
        // Argument order is kept, so obj becomes the first String; a value of any other type fails
        // the cast.
        return this.arg$1.onSmsPasswordVerified((String) obj, (String) obj2);
    }
}
