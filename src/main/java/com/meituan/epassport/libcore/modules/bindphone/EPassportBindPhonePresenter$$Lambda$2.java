/*
 * Turns the presenter into an rx error sink: lambdaFactory$ wraps it, and call sends each
 * Throwable to the load-failure handler. changeQuickRedirect lets PatchProxy replace either
 * factory or call as a whole.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 whose only job is to pass an error to the presenter's onBindStateLoadFailed.
 */
public final class EPassportBindPhonePresenter$$Lambda$2 implements Action1 {
    /**
     * Shared across instances; every PatchProxy check in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportBindPhonePresenter presenter;

    public EPassportBindPhonePresenter$$Lambda$2(EPassportBindPhonePresenter lambdaPresenter) {
        this.presenter = lambdaPresenter;
    }

    /**
     * Private counterpart of lambdaFactory$ with the same fallback but its own PatchProxy key.
     */
    private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "a25a905e8d8a00de16ef33970cc57ab4", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "a25a905e8d8a00de16ef33970cc57ab4") : new EPassportBindPhonePresenter$$Lambda$2(presenter);
    }

    public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "63fa1cdeec349acecd82f98cbf424da7", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "63fa1cdeec349acecd82f98cbf424da7") : new EPassportBindPhonePresenter$$Lambda$2(presenter);
    }

    @Override
    public final void call(Object obj) {
        // Returning here skips the presenter entirely, so the replacement alone decides what
        // happens to the error.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1a606556e47e270e842e8b0f9734ec7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1a606556e47e270e842e8b0f9734ec7e");
            return;
        }
        // Anything other than a Throwable makes the cast throw ClassCastException before the
        // presenter is reached.
        this.presenter.onBindStateLoadFailed((Throwable) obj);
    }
}
