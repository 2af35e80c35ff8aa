/*
 * Exposes the presenter's getSmsCodeObservable, which takes two Strings, as an RxJava Func2, so it
 * can serve where a two-input function is required. lambdaFactory$ wraps a presenter, and call
 * forwards both inputs and returns whatever the presenter gives back. Each of the three methods
 * begins with a PatchProxy.isSupport check and, if it passes, returns accessDispatch's result
 * without running its own body.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func2;

/**
 * Func2 that casts both arguments to String and returns the result of the presenter's
 * getSmsCodeObservable.
 */
public final class FindPassWordPresenter$$Lambda$13 implements Func2 {
    /**
     * Static and shared by every instance; each check and dispatch here is handed this value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter whose getSmsCodeObservable call invokes; fixed at construction.
     */
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$13(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Func2 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$13.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "217188393f2c019cea42e252033df719", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "217188393f2c019cea42e252033df719");
        }
        return new FindPassWordPresenter$$Lambda$13(findPassWordPresenter);
    }

    public static Func2 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$13.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "96380c30cc473333ed42cd76e5639e55", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "96380c30cc473333ed42cd76e5639e55");
        }
        // If no dispatch takes over, a new Func2 holding the given presenter is returned.
        return new FindPassWordPresenter$$Lambda$13(findPassWordPresenter);
    }

    public final Object call(Object first, Object second) {
        // Both inputs go into params in their original order, first then second.
        Object[] params = new Object[]{first, second};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$13.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "1059c43027eb5f9dd98aa6122ea31de1", 4611686018427387904L)) {
            // On dispatch, the returned object comes from accessDispatch, not from the presenter.
            return PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "1059c43027eb5f9dd98aa6122ea31de1");
        }
        // Either input failing the String cast throws ClassCastException; null inputs pass the
        // cast and reach the presenter.
        return this.arg$1.getSmsCodeObservable((String) first, (String) second);
    }
}
