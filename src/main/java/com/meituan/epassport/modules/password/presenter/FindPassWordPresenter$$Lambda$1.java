/*
 * Adapts the presenter's two-String getMaskMobileObservable to the RxJava Func2 interface, so it
 * can be passed wherever a two-argument function is expected. lambdaFactory$ binds a presenter
 * into a new instance, and call later forwards both arguments to it. The two static methods and
 * call each pack their inputs into params and first ask PatchProxy.isSupport; when that answers
 * true, accessDispatch handles the call and its result is returned in place of the normal body.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func2;

/**
 * Func2 that hands both arguments, cast to String, to the presenter's
 * getMaskMobileObservable and returns what it gives back.
 */
public final class FindPassWordPresenter$$Lambda$1 implements Func2 {
    /**
     * Static, so one value is shared by every instance and read by both factories and by call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter that call forwards to; final, so it cannot be swapped after construction.
     */
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$1(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Func2 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$1.changeQuickRedirect;
        // Static entry points pass null as the target and true as the static flag, while call
        // passes this and false.
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "c920e7d1d54124e5f44c40dfc3687e34", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "c920e7d1d54124e5f44c40dfc3687e34");
        }
        return new FindPassWordPresenter$$Lambda$1(findPassWordPresenter);
    }

    public static Func2 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$1.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "5d3921e7d0630a3d9ce60b5f15b5c943", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "5d3921e7d0630a3d9ce60b5f15b5c943");
        }
        // Unless dispatched, each call builds a new wrapper; nothing is cached or reused.
        return new FindPassWordPresenter$$Lambda$1(findPassWordPresenter);
    }

    public final Object call(Object first, Object second) {
        Object[] params = new Object[]{first, second};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$1.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "e038e1e26784567a498e49f39bda8848", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "e038e1e26784567a498e49f39bda8848");
        }
        // A non-String argument throws ClassCastException here; null passes the cast and reaches
        // getMaskMobileObservable as is.
        return this.arg$1.getMaskMobileObservable((String) first, (String) second);
    }
}
