/*
 * Wraps the presenter in an rx Action1 that casts each item to EPassportApiResponse and calls
 * handleSendSmsCodeSuccess with it. The create and obtain factories each return a new action
 * unless PatchProxy dispatches to another result, and call makes the same check before doing its
 * own work. No request map or model is held, so the response item alone carries the data.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Passes a successful SMS-code response to the presenter's handleSendSmsCodeSuccess. The presenter is
 * the only state it holds.
 */
public final class SendSmsCodeSuccessAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportLoginPresenterV2 presenter;

    public SendSmsCodeSuccessAction(EPassportLoginPresenterV2 presenter) {
        this.presenter = presenter;
    }

    private static Action1 obtain(EPassportLoginPresenterV2 presenter) {
        Object[] args = new Object[1];
        args[0] = presenter;
        ChangeQuickRedirect changeQuickRedirect = SendSmsCodeSuccessAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a4416c799485469421a84418da5ad5a6", 4611686018427387904L)) {
            return (Action1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a4416c799485469421a84418da5ad5a6");
        }
        return new SendSmsCodeSuccessAction(presenter);
    }

    /**
     * The argument array has one slot, matching the single presenter parameter.
     */
    public static Action1 create(EPassportLoginPresenterV2 presenter) {
        Object[] args = new Object[1];
        args[0] = presenter;
        ChangeQuickRedirect changeQuickRedirect = SendSmsCodeSuccessAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d26267ecbaa4c7336ddeefa25c2db11b", 4611686018427387904L)) {
            return (Action1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d26267ecbaa4c7336ddeefa25c2db11b");
        }
        return new SendSmsCodeSuccessAction(presenter);
    }

    @Override
    public final void call(Object object) {
        Object[] args = new Object[1];
        args[0] = object;
        ChangeQuickRedirect changeQuickRedirect = SendSmsCodeSuccessAction.changeQuickRedirect;
        // When isSupport is true, only the dispatch runs, and handleSendSmsCodeSuccess is not
        // called for this item.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bba254fd5f17f2a20facd63d0b11a095", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bba254fd5f17f2a20facd63d0b11a095");
            return;
        }
        // A null item passes the cast and reaches the presenter as null. An item of the wrong type
        // throws ClassCastException.
        this.presenter.handleSendSmsCodeSuccess((EPassportApiResponse)object);
    }
}
