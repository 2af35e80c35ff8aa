/*
 * Passes each response from sending the SMS captcha to the presenter's onSmsResponse, as an RxJava
 * Action1. create ties a new instance to one presenter, and call casts the emitted Object to
 * BizApiResponse before forwarding it. Each of these first checks PatchProxy and, when it reports
 * support, runs accessDispatch instead of the normal body.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Hands the response of sending the SMS captcha over to the presenter.
 */
public final class SendSmsCaptchaResponseAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportBindPhonePresenter presenter;

    public SendSmsCaptchaResponseAction(EPassportBindPhonePresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 get(EPassportBindPhonePresenter presenter) {
        Object[] mdhis = {presenter};
        Action1 action;
        action = PatchProxy.isSupport(mdhis, null, changeQuickRedirect, true, "b0ffab9a793b769d33756df6d1ca1d96", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(mdhis, null, changeQuickRedirect, true, "b0ffab9a793b769d33756df6d1ca1d96") : new SendSmsCaptchaResponseAction(presenter);
        return action;
    }

    public static Action1 create(EPassportBindPhonePresenter presenter) {
        Object[] mdhis = {presenter};
        Action1 action;
        // Unless the dispatch path is taken, every call yields a distinct instance that shares the
        // given presenter.
        action = PatchProxy.isSupport(mdhis, null, changeQuickRedirect, true, "61a83b06d5518b11952804e7a5a2a68e", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(mdhis, null, changeQuickRedirect, true, "61a83b06d5518b11952804e7a5a2a68e") : new SendSmsCaptchaResponseAction(presenter);
        return action;
    }

    @Override
    public final void call(Object response) {
        Object[] mdhis = {response};
        // Returning right after the dispatch keeps onSmsResponse from running a second time for
        // the same response.
        if (PatchProxy.isSupport(mdhis, this, changeQuickRedirect, false, "180b875f85fd8e5def5f1d56376f6fef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(mdhis, this, changeQuickRedirect, false, "180b875f85fd8e5def5f1d56376f6fef");
            return;
        }
        // An emitted value of another type fails the cast with ClassCastException, while null
        // reaches onSmsResponse unchanged.
        this.presenter.onSmsResponse((BizApiResponse) response);
    }
}
