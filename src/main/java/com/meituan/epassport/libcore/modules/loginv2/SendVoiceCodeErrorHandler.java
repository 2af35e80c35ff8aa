/*
 * Captures a presenter and the request Map for a voice-code send. As an rx Func1, it maps each
 * incoming Throwable to the value handleSendVoiceCodeError returns for that map. Both factories
 * build equivalent handlers, each with a PatchProxy check in front. The call method makes the same
 * check and returns the dispatched value when it passes. It matches SendSmsCodeErrorHandler apart
 * from the presenter method it reaches.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Maps a voice-code request error to the presenter's handleSendVoiceCodeError result, passing the
 * request map captured at construction.
 */
public final class SendVoiceCodeErrorHandler implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportLoginPresenterV2 presenter;

    /**
     * Stored by reference at construction and reused for every error this handler receives.
     */
    private final Map map;

    public SendVoiceCodeErrorHandler(EPassportLoginPresenterV2 presenter, Map map) {
        this.presenter = presenter;
        this.map = map;
    }

    private static Func1 obtain(EPassportLoginPresenterV2 presenter, Map map) {
        Object[] args = new Object[2];
        args[0] = presenter;
        args[1] = map;
        ChangeQuickRedirect changeQuickRedirect = SendVoiceCodeErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4fe5974e2e2cb2dd58ecb600b2ba5a44", 4611686018427387904L)) {
            return (Func1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4fe5974e2e2cb2dd58ecb600b2ba5a44");
        }
        return new SendVoiceCodeErrorHandler(presenter, map);
    }

    /**
     * Public factory whose args order, presenter then map, matches its parameter list.
     */
    public static Func1 create(EPassportLoginPresenterV2 presenter, Map map) {
        Object[] args = new Object[2];
        args[0] = presenter;
        args[1] = map;
        ChangeQuickRedirect changeQuickRedirect = SendVoiceCodeErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "625cb5e2c21e725ea190a89fb9e95fa3", 4611686018427387904L)) {
            return (Func1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "625cb5e2c21e725ea190a89fb9e95fa3");
        }
        return new SendVoiceCodeErrorHandler(presenter, map);
    }

    @Override
    public final Object call(Object object) {
        Object[] args = new Object[1];
        args[0] = object;
        ChangeQuickRedirect changeQuickRedirect = SendVoiceCodeErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "88aa3501011726fe28b6b9113e392a8e", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "88aa3501011726fe28b6b9113e392a8e");
        }
        // The cast throws ClassCastException for a non-Throwable item. The presenter's result is
        // returned untouched.
        return this.presenter.handleSendVoiceCodeError(this.map, (Throwable)object);
    }
}
