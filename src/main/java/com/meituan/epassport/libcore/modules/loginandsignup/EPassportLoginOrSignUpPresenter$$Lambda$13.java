/*
 * Feeds errors into the presenter's handleSendVoiceCodeError through an RxJava Action1 built
 * around one presenter by lambdaFactory$. call casts each item to Throwable, hands it over and
 * returns nothing. Each method except the constructor first asks PatchProxy whether the static
 * changeQuickRedirect supports its method id. If so, accessDispatch takes the arguments and the
 * method's own body is skipped.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 bound to one presenter. It hands each Throwable to handleSendVoiceCodeError and produces
 * no value.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$13 implements Action1 {
    /**
     * Static and shared, so every instance reads the same value at the start of each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginOrSignUpPresenter presenter;

    public EPassportLoginOrSignUpPresenter$$Lambda$13(EPassportLoginOrSignUpPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$13.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f0c5b4f97ee5e6501ac19f44deaaa536", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f0c5b4f97ee5e6501ac19f44deaaa536");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$13(presenter);
    }

    /**
     * Unless a patch is dispatched, each call allocates a new instance bound to the given
     * presenter.
     */
    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$13.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0a7aed2263d6641661ef9fb28d2c6ccf", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0a7aed2263d6641661ef9fb28d2c6ccf");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$13(presenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$13.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "67b44305c3bda2f7d75ccdf71aa47c39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "67b44305c3bda2f7d75ccdf71aa47c39");
            return;
        }
        // A null item passes the cast and reaches the handler as null. Any other item that is not
        // a Throwable throws ClassCastException.
        this.presenter.handleSendVoiceCodeError((Throwable) obj);
    }
}
