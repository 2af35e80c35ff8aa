/*
 * Adapts the presenter's onSmsPasswordFailure to an RxJava Action1, so a Throwable delivered as a
 * one-argument callback ends up there. lambdaFactory$ captures the presenter, and call casts each
 * value and forwards it. Before their normal body, both static methods and call check
 * PatchProxy.isSupport with their own key string and, on true, hand the call to accessDispatch
 * instead.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that passes its value, cast to Throwable, to the presenter's
 * onSmsPasswordFailure.
 */
public final class FindPassWordPresenter$$Lambda$12 implements Action1 {
    /**
     * One static value consulted by both factories and call, common to every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter receiving each forwarded Throwable; final once the constructor sets it.
     */
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$12(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Action1 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$12.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "4e0d0619c8e08d9900f05438d5f11d6a", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "4e0d0619c8e08d9900f05438d5f11d6a");
        }
        return new FindPassWordPresenter$$Lambda$12(findPassWordPresenter);
    }

    public static Action1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$12.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "9b112c45e14db76b911d45024219d2d6", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "9b112c45e14db76b911d45024219d2d6");
        }
        // Each unpatched call yields a distinct instance, even for the same presenter.
        return new FindPassWordPresenter$$Lambda$12(findPassWordPresenter);
    }

    public final void call(Object value) {
        Object[] params = new Object[]{value};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$12.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "ce5f89c097ffc9eab3d7d8145afcb032", 4611686018427387904L)) {
            // Returning here means onSmsPasswordFailure is not called for this value.
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "ce5f89c097ffc9eab3d7d8145afcb032");
            return;
        }
        // A value that is not a Throwable fails the cast with ClassCastException; null is
        // forwarded as null.
        this.arg$1.onSmsPasswordFailure((Throwable) value);
    }
}
