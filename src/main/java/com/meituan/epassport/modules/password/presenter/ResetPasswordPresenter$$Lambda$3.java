/*
 * Error callback bound to a ResetPasswordPresenter and passed to subscribe in resetPassword. It
 * casts the failure to Throwable and calls onResetPasswordError, which hides progress and hands
 * the error to BizErrorHelper with the view. Each method first lets the Robust PatchProxy run a
 * registered replacement.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ResetPasswordPresenter$$Lambda$3 implements Action1 {
    /**
     * Patch hook read by every method before it runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ResetPasswordPresenter arg$1;

    public ResetPasswordPresenter$$Lambda$3(ResetPasswordPresenter resetPasswordPresenter) {
        this.arg$1 = resetPasswordPresenter;
    }

    private static Action1 get$Lambda(ResetPasswordPresenter resetPasswordPresenter) {
        Object[] objArr = {resetPasswordPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eb8773716c0310eb1d716dd36a8846fd", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eb8773716c0310eb1d716dd36a8846fd");
        }
        return new ResetPasswordPresenter$$Lambda$3(resetPasswordPresenter);
    }

    /**
     * resetPassword uses this as the onError handler; unless patched, each call returns a new
     * instance.
     */
    public static Action1 lambdaFactory$(ResetPasswordPresenter resetPasswordPresenter) {
        Object[] objArr = {resetPasswordPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b3414c32478860de66e54f8ff43c6df0", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b3414c32478860de66e54f8ff43c6df0");
        }
        return new ResetPasswordPresenter$$Lambda$3(resetPasswordPresenter);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f3930701adfcbf7042d879366623d5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f3930701adfcbf7042d879366623d5a");
            return;
        }
        // Anything that is not a Throwable or null fails this cast with ClassCastException.
        this.arg$1.onResetPasswordError((Throwable) obj);
    }
}
