/*
 * Turns the presenter's notifyMobileVerifySuccessAfterSensitive into an RxJava Action1 that a
 * subscribe call can use. A caller gets an instance from lambdaFactory$ with the presenter to
 * notify, and each later call casts the emitted item and forwards it. Each of the three methods
 * first asks PatchProxy whether the static changeQuickRedirect takes over. When it does, the
 * method returns the dispatched result and skips its own body.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that hands each emitted value, cast to User, to the presenter's notifyMobileVerifySuccessAfterSensitive. It
 * holds the presenter strongly for as long as this action is referenced.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$17
        implements Action1 {
    /**
     * One static slot is shared by every instance and by both factories. Nothing here assigns it,
     * so it holds whatever outside code stores, and it is null by default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportWaiMaiVerifyPresenter arg$1;

    public EPassportWaiMaiVerifyPresenter$$Lambda$17(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        this.arg$1 = epassportWaiMaiVerifyPresenter;
    }

    private static Action1 get$Lambda(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static calls pass a null target and true. When a redirect is supported, its own Action1
        // is returned and no instance is built here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "77226994b82d459efc82eabe17c4d898", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "77226994b82d459efc82eabe17c4d898");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$17(epassportWaiMaiVerifyPresenter);
    }

    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c9149751c7db15967cd020d734d59a63", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c9149751c7db15967cd020d734d59a63");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$17(epassportWaiMaiVerifyPresenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Instance calls pass this and false. When the call is redirected, this method does not
        // notify the presenter.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "832d5bda27b06f046a2da8f5cd723881", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "832d5bda27b06f046a2da8f5cd723881");
            return;
        }
        // A null item passes the cast and reaches the presenter as null. Any item that is not a
        // User throws ClassCastException before the presenter is called.
        this.arg$1.notifyMobileVerifySuccessAfterSensitive((User) obj);
    }
}
