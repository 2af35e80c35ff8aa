/*
 * Packages the presenter's showSmsCodeProgress as an RxJava Action0 whose boolean argument is
 * chosen when the action is built, not when it runs. lambdaFactory$ captures the presenter and the
 * flag, and call replays that flag on every run. The factories and call each first check
 * PatchProxy.isSupport and, when it answers true, defer to accessDispatch and skip their own body.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

/**
 * Action0 that calls the presenter's showSmsCodeProgress with a flag fixed when the
 * action is built.
 */
public final class FindPassWordPresenter$$Lambda$15 implements Action0 {
    /**
     * Static, so every instance shares it; each check and dispatch here receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;
    /**
     * Flag passed to showSmsCodeProgress on each run; final, so one instance always sends the same
     * value.
     */
    private final boolean arg$2;

    public FindPassWordPresenter$$Lambda$15(FindPassWordPresenter findPassWordPresenter, boolean flag) {
        this.arg$1 = findPassWordPresenter;
        this.arg$2 = flag;
    }

    private static Action0 get$Lambda(FindPassWordPresenter findPassWordPresenter, boolean flag) {
        // The boolean is boxed as a Byte for params: true becomes 1 and false becomes 0, so
        // lambdaFactory$(p, true) checks with {p, Byte 1}.
        Object[] params = new Object[]{findPassWordPresenter, new Byte(flag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$15.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "81f26b328b044f634d3721a66a86c70c", 4611686018427387904L)) {
            return (Action0) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "81f26b328b044f634d3721a66a86c70c");
        }
        return new FindPassWordPresenter$$Lambda$15(findPassWordPresenter, flag);
    }

    public static Action0 lambdaFactory$(FindPassWordPresenter findPassWordPresenter, boolean flag) {
        Object[] params = new Object[]{findPassWordPresenter, new Byte(flag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$15.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "b7d7006a38a4c80f49b9062acfdbd4a6", 4611686018427387904L)) {
            return (Action0) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "b7d7006a38a4c80f49b9062acfdbd4a6");
        }
        // Unpatched, returns a new action holding both the presenter and the flag.
        return new FindPassWordPresenter$$Lambda$15(findPassWordPresenter, flag);
    }

    public final void call() {
        // Only stored fields are used, so params is empty here.
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$15.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "9cba0acd31687b3718db31c71d343568", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "9cba0acd31687b3718db31c71d343568");
            return;
        }
        // An action built with false calls showSmsCodeProgress(false) each time it runs, whatever
        // happens between runs.
        this.arg$1.showSmsCodeProgress(this.arg$2);
    }
}
