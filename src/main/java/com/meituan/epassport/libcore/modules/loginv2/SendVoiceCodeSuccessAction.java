/*
 * Wraps the presenter in an rx Action1 whose call casts the item to EPassportApiResponse and hands
 * it to handleSendVoiceCodeSuccess. The create and obtain factories return new actions unless
 * PatchProxy dispatches elsewhere. The call method is guarded the same way and ends right after
 * dispatch when the check passes. The presenter is the only state, and the constructor sets it
 * once.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Passes a successful voice-code response to the presenter's handleSendVoiceCodeSuccess. The presenter
 * is its only state.
 */
public final class SendVoiceCodeSuccessAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportLoginPresenterV2 presenter;

    public SendVoiceCodeSuccessAction(EPassportLoginPresenterV2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Private counterpart of create with a separate key string. When no dispatch applies, it falls
     * back to constructing a new action, just as create does.
     */
    private static Action1 obtain(EPassportLoginPresenterV2 presenter) {
        Object[] args = new Object[1];
        args[0] = presenter;
        ChangeQuickRedirect changeQuickRedirect = SendVoiceCodeSuccessAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3590af6a0a37ffaf04d954f6f5c28858", 4611686018427387904L)) {
            return (Action1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3590af6a0a37ffaf04d954f6f5c28858");
        }
        return new SendVoiceCodeSuccessAction(presenter);
    }

    public static Action1 create(EPassportLoginPresenterV2 presenter) {
        Object[] args = new Object[1];
        args[0] = presenter;
        ChangeQuickRedirect changeQuickRedirect = SendVoiceCodeSuccessAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "651a10e37db7b6e626be7b3af5669c63", 4611686018427387904L)) {
            return (Action1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "651a10e37db7b6e626be7b3af5669c63");
        }
        return new SendVoiceCodeSuccessAction(presenter);
    }

    @Override
    public final void call(Object object) {
        Object[] args = new Object[1];
        args[0] = object;
        ChangeQuickRedirect changeQuickRedirect = SendVoiceCodeSuccessAction.changeQuickRedirect;
        // When this check passes, the call skips handleSendVoiceCodeSuccess entirely.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "034277f1b948dcd6ff0eb1564e7c9104", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "034277f1b948dcd6ff0eb1564e7c9104");
            return;
        }
        // A null item passes the cast and is forwarded. Any other item that is not a response
        // throws ClassCastException.
        this.presenter.handleSendVoiceCodeSuccess((EPassportApiResponse)object);
    }
}
