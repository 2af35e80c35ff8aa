/*
 * Forwards each error raised while sending the captcha to the old phone to the presenter's
 * onOldPhoneSmsError, as an RxJava Action1. create builds an instance around one presenter, and
 * call turns the raw Object into a Throwable. Both first consult PatchProxy and, when it reports
 * support, use the dispatched result instead.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Hands errors from sending the captcha to the old phone over to the presenter.
 */
public final class OldPhoneCaptchaErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportBindPhonePresenter presenter;

    public OldPhoneCaptchaErrorAction(EPassportBindPhonePresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 get(EPassportBindPhonePresenter presenter) {
        Object[] mdhis = {presenter};
        Action1 action;
        action = PatchProxy.isSupport(mdhis, null, changeQuickRedirect, true, "fb41656543a7ea986d86d8fc5e3edec6", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(mdhis, null, changeQuickRedirect, true, "fb41656543a7ea986d86d8fc5e3edec6") : new OldPhoneCaptchaErrorAction(presenter);
        return action;
    }

    public static Action1 create(EPassportBindPhonePresenter presenter) {
        Object[] mdhis = {presenter};
        Action1 action;
        // Unless the dispatch path is taken, each call returns a fresh instance, and nothing is
        // cached.
        action = PatchProxy.isSupport(mdhis, null, changeQuickRedirect, true, "f50140e3918e1dad13a025f4a86e2959", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(mdhis, null, changeQuickRedirect, true, "f50140e3918e1dad13a025f4a86e2959") : new OldPhoneCaptchaErrorAction(presenter);
        return action;
    }

    @Override
    public final void call(Object throwable) {
        Object[] mdhis = {throwable};
        // The early return keeps the presenter from also being called once the dispatched version
        // has run.
        if (PatchProxy.isSupport(mdhis, this, changeQuickRedirect, false, "1d3cb09f1507ebb6541b446da58b261c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(mdhis, this, changeQuickRedirect, false, "1d3cb09f1507ebb6541b446da58b261c");
            return;
        }
        // A value that is not a Throwable fails the cast with ClassCastException, while null
        // passes through to the presenter.
        this.presenter.onOldPhoneSmsError((Throwable) throwable);
    }
}
