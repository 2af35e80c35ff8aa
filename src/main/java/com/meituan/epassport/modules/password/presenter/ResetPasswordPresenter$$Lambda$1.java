/*
 * No-argument action bound to a ResetPasswordPresenter. ResetPasswordPresenter.resetPassword
 * installs it through doOnSubscribe, so when the request is subscribed it calls
 * onResetPasswordSubscribe, which shows the view's progress indicator. Every method first lets the
 * Robust PatchProxy run a replacement if one is registered.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class ResetPasswordPresenter$$Lambda$1 implements Action0 {
    /**
     * Patch hook read by each method; a reported replacement is run through accessDispatch and the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ResetPasswordPresenter arg$1;

    public ResetPasswordPresenter$$Lambda$1(ResetPasswordPresenter resetPasswordPresenter) {
        this.arg$1 = resetPasswordPresenter;
    }

    private static Action0 get$Lambda(ResetPasswordPresenter resetPasswordPresenter) {
        Object[] objArr = {resetPasswordPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "62f7dbdb9cce02124a45a9b51cad6667", 4611686018427387904L)) {
            return (Action0) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "62f7dbdb9cce02124a45a9b51cad6667");
        }
        return new ResetPasswordPresenter$$Lambda$1(resetPasswordPresenter);
    }

    /**
     * Called from resetPassword; unless patched, it returns a new action on each request.
     */
    public static Action0 lambdaFactory$(ResetPasswordPresenter resetPasswordPresenter) {
        Object[] objArr = {resetPasswordPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ec272d13621387141bb446ab83f92faf", 4611686018427387904L)) {
            return (Action0) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ec272d13621387141bb446ab83f92faf");
        }
        return new ResetPasswordPresenter$$Lambda$1(resetPasswordPresenter);
    }

    @Override
    public final void call() {
        // Action0 takes no input, so the patch check gets an empty argument array.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2aab46970ef4726f14854757ae4820bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2aab46970ef4726f14854757ae4820bc");
            return;
        }
        // Runs when the request is subscribed, before any result or error callback.
        this.arg$1.onResetPasswordSubscribe();
    }
}
