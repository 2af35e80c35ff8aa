/*
 * Delivers each error from sending the SMS captcha to the presenter's onSmsError, as an RxJava
 * Action1. create wraps one presenter in a new instance, and call casts the emitted Object to
 * Throwable before forwarding it. Both steps ask PatchProxy first and, when it reports support,
 * run accessDispatch in place of the normal body.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Hands errors from sending the SMS captcha over to the presenter.
 */
public final class SendSmsCaptchaErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor, so the same presenter receives every error this instance sees.
     */
    private final EPassportBindPhonePresenter presenter;

    public SendSmsCaptchaErrorAction(EPassportBindPhonePresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 get(EPassportBindPhonePresenter presenter) {
        Object[] mdhis = {presenter};
        Action1 action;
        action = PatchProxy.isSupport(mdhis, null, changeQuickRedirect, true, "769718ec63d8ee4d6209b6a513b98d75", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(mdhis, null, changeQuickRedirect, true, "769718ec63d8ee4d6209b6a513b98d75") : new SendSmsCaptchaErrorAction(presenter);
        return action;
    }

    public static Action1 create(EPassportBindPhonePresenter presenter) {
        Object[] mdhis = {presenter};
        Action1 action;
        action = PatchProxy.isSupport(mdhis, null, changeQuickRedirect, true, "82c7c26beb7e3db563837b88c8c04a58", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(mdhis, null, changeQuickRedirect, true, "82c7c26beb7e3db563837b88c8c04a58") : new SendSmsCaptchaErrorAction(presenter);
        return action;
    }

    @Override
    public final void call(Object throwable) {
        Object[] mdhis = {throwable};
        // For any given error, only one of the dispatched body and the presenter callback runs.
        if (PatchProxy.isSupport(mdhis, this, changeQuickRedirect, false, "3da60eec02578279646a043da1afe32d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(mdhis, this, changeQuickRedirect, false, "3da60eec02578279646a043da1afe32d");
            return;
        }
        // A non-Throwable value fails the cast with ClassCastException before onSmsError is
        // reached.
        this.presenter.onSmsError((Throwable) throwable);
    }
}
