/*
 * Turns a Throwable into a call on the presenter's handleSendSmsCodeFailure through an rx Action1
 * that returns nothing. The create and obtain factories each return a new action around the
 * presenter unless PatchProxy.isSupport is true, in which case they return the dispatched Action1.
 * The call method makes the same check before it casts and forwards the argument.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Passes an SMS-code failure straight to the presenter's handleSendSmsCodeFailure. No request data is
 * captured, so the presenter is its only state.
 */
public final class SendSmsCodeFailureAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportLoginPresenterV2 presenter;

    public SendSmsCodeFailureAction(EPassportLoginPresenterV2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Only one argument is packed, since the presenter is all this action carries.
     */
    private static Action1 obtain(EPassportLoginPresenterV2 presenter) {
        Object[] args = new Object[1];
        args[0] = presenter;
        ChangeQuickRedirect changeQuickRedirect = SendSmsCodeFailureAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2a0d0d59d439ff1c6ed11c4b208ac2f4", 4611686018427387904L)) {
            return (Action1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2a0d0d59d439ff1c6ed11c4b208ac2f4");
        }
        return new SendSmsCodeFailureAction(presenter);
    }

    /**
     * Public entry for building the action. When the check passes, the Action1 returned by
     * accessDispatch is used in place of a new instance.
     */
    public static Action1 create(EPassportLoginPresenterV2 presenter) {
        Object[] args = new Object[1];
        args[0] = presenter;
        ChangeQuickRedirect changeQuickRedirect = SendSmsCodeFailureAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "430257570ee6eb4a8be6077a0c14110b", 4611686018427387904L)) {
            return (Action1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "430257570ee6eb4a8be6077a0c14110b");
        }
        return new SendSmsCodeFailureAction(presenter);
    }

    @Override
    public final void call(Object object) {
        Object[] args = new Object[1];
        args[0] = object;
        ChangeQuickRedirect changeQuickRedirect = SendSmsCodeFailureAction.changeQuickRedirect;
        // When the patch check passes, handleSendSmsCodeFailure is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4ff9c9b648fd3eb15f6f11ec2a2bb39c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4ff9c9b648fd3eb15f6f11ec2a2bb39c");
            return;
        }
        // A null argument passes the cast and is forwarded as null. Any other non-Throwable throws
        // ClassCastException.
        this.presenter.handleSendSmsCodeFailure((Throwable)object);
    }
}
