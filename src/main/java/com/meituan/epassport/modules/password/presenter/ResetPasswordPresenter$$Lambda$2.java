/*
 * Success callback bound to a ResetPasswordPresenter and subscribed in resetPassword. It casts
 * each emitted value to BizApiResponse and passes it to onResetPasswordResult, which hides
 * progress and reports success only when the response data's result is 1. Each method first lets
 * the Robust PatchProxy run a registered replacement instead.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ResetPasswordPresenter$$Lambda$2 implements Action1 {
    /**
     * Patch hook shared by all instances; when isSupport reports a replacement, accessDispatch
     * runs it and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ResetPasswordPresenter arg$1;

    public ResetPasswordPresenter$$Lambda$2(ResetPasswordPresenter resetPasswordPresenter) {
        this.arg$1 = resetPasswordPresenter;
    }

    private static Action1 get$Lambda(ResetPasswordPresenter resetPasswordPresenter) {
        Object[] objArr = {resetPasswordPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bc059f7ce0ea2c52a4c2e61d8a09d51f", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bc059f7ce0ea2c52a4c2e61d8a09d51f");
        }
        return new ResetPasswordPresenter$$Lambda$2(resetPasswordPresenter);
    }

    /**
     * Used by resetPassword as the onNext handler; unless patched, it returns a fresh instance
     * each time.
     */
    public static Action1 lambdaFactory$(ResetPasswordPresenter resetPasswordPresenter) {
        Object[] objArr = {resetPasswordPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "232d08812d598c251aea41a7a8578a50", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "232d08812d598c251aea41a7a8578a50");
        }
        return new ResetPasswordPresenter$$Lambda$2(resetPasswordPresenter);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10963d34c5b472cdd81fb5f11d7408ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10963d34c5b472cdd81fb5f11d7408ae");
            return;
        }
        // A value that is not a BizApiResponse throws ClassCastException here; null reaches
        // onResetPasswordResult, which then only hides progress.
        this.arg$1.onResetPasswordResult((BizApiResponse) obj);
    }
}
