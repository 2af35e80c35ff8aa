/*
 * Turns a FindPassWordPresenter into an RxJava Func1 that maps a Throwable to whatever
 * handleMaskMobileError returns. lambdaFactory$ creates the wrapper around one presenter. Every
 * call checks the static PatchProxy hook first, and only then delegates to the presenter.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class FindPassWordPresenter$$Lambda$2 implements Func1 {
    /**
     * Static hook shared across all instances of this wrapper.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$2(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Func1 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "3063928392821a895b3ab035a4082dec", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "3063928392821a895b3ab035a4082dec");
        }
        return new FindPassWordPresenter$$Lambda$2(findPassWordPresenter);
    }

    /**
     * Static path: PatchProxy gets a null receiver and true; otherwise a new wrapper holding the
     * presenter is returned.
     */
    public static Func1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "212e6c195dfc28cf89a9332f8a18e44a", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "212e6c195dfc28cf89a9332f8a18e44a");
        }
        return new FindPassWordPresenter$$Lambda$2(findPassWordPresenter);
    }

    @Override
    public final Object call(Object obj) {
        // A true answer from isSupport makes the dispatched result the return value, and the
        // presenter is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "37670acc5208c7514a23bf13a71fe614", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "37670acc5208c7514a23bf13a71fe614");
        }
        // The single argument must be a Throwable or null; any other type raises
        // ClassCastException.
        return this.arg$1.handleMaskMobileError((Throwable) obj);
    }
}
