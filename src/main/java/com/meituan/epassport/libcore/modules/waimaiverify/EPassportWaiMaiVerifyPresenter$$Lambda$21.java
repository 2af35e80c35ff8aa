/*
 * Exposes the presenter's notifyAccountVerifySuccessAfterSensitive as an RxJava Action1 for User
 * results. lambdaFactory$ fixes the presenter to notify, and call casts each item and forwards it.
 * Every method checks PatchProxy with the static changeQuickRedirect first. If a redirect is
 * supported, the dispatched result is used and the method's own body does not run.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that forwards each emitted value, cast to User, to the presenter's notifyAccountVerifySuccessAfterSensitive,
 * keeping the presenter referenced while it is held.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$21
        implements Action1 {
    /**
     * The field is static and never assigned here, so one outside assignment changes the behaviour
     * of every instance and both factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportWaiMaiVerifyPresenter arg$1;

    public EPassportWaiMaiVerifyPresenter$$Lambda$21(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        this.arg$1 = epassportWaiMaiVerifyPresenter;
    }

    private static Action1 get$Lambda(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A supported redirect supplies the Action1 itself, and the constructor below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4600ec6d902cc5267526503dc59be1dc", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4600ec6d902cc5267526503dc59be1dc");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$21(epassportWaiMaiVerifyPresenter);
    }

    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The public factory runs the same check with its own key, then builds a new instance
        // bound to the given presenter.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0eb4084249497e662fd1e302a2784b59", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0eb4084249497e662fd1e302a2784b59");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$21(epassportWaiMaiVerifyPresenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The redirect receives the raw item before any cast, so it sees values of any type.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "990780f4ddb0bd5970656ce923c0a2af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "990780f4ddb0bd5970656ce923c0a2af");
            return;
        }
        // Null reaches the presenter unchanged. An item that is not a User throws
        // ClassCastException before notifyAccountVerifySuccessAfterSensitive runs.
        this.arg$1.notifyAccountVerifySuccessAfterSensitive((User) obj);
    }
}
