/*
 * Turns each EPassportApiResponse from an RxJava stream into a call to the presenter's
 * handleSendVoiceCodeResponse. It is an Action1 built by lambdaFactory$ around one presenter, and
 * call returns no value. Each method except the constructor first checks the static
 * changeQuickRedirect through PatchProxy. When a redirect is supported for that method id,
 * accessDispatch runs in place of the method's own body.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 bound to one presenter that passes each EPassportApiResponse to
 * handleSendVoiceCodeResponse. Lambda$13 sends Throwables to the sendVoiceCode lambda numbered 89.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$12 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final reference fixed at construction, so every call on this instance goes to the same
     * presenter.
     */
    private final EPassportLoginOrSignUpPresenter presenter;

    public EPassportLoginOrSignUpPresenter$$Lambda$12(EPassportLoginOrSignUpPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$12.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "237a21c60fefda013ba2a13b02e25c0d", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "237a21c60fefda013ba2a13b02e25c0d");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$12(presenter);
    }

    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$12.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f0f6bc3c3c9fbaa63caf655b0a7e093b", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f0f6bc3c3c9fbaa63caf655b0a7e093b");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$12(presenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$12.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "18a6b8414add01020be14d9a10383301", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "18a6b8414add01020be14d9a10383301");
            // Returning here keeps the original handler from also running after a patch has taken
            // the call.
            return;
        }
        // Any item that is not an EPassportApiResponse makes this cast throw ClassCastException
        // before the presenter is reached.
        this.presenter.handleSendVoiceCodeResponse((EPassportApiResponse) obj);
    }
}
