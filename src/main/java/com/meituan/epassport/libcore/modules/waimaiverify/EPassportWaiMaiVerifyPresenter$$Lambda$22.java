/*
 * Wraps the presenter's notifyAccountVerifySuccess as an RxJava Action1 so that each emitted User
 * is reported to it. An instance comes from lambdaFactory$, which binds the presenter; call then
 * casts and forwards every item. Before its normal work, each method asks PatchProxy whether the
 * static changeQuickRedirect handles the call, and if so it returns the dispatched result instead.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that forwards each emitted value, cast to User, to the presenter's notifyAccountVerifySuccess. The
 * captured presenter is final and set only in the constructor.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$22
        implements Action1 {
    /**
     * A single static value for the whole class; this class never writes it, so it is null unless
     * outside code sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportWaiMaiVerifyPresenter arg$1;

    public EPassportWaiMaiVerifyPresenter$$Lambda$22(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        this.arg$1 = epassportWaiMaiVerifyPresenter;
    }

    private static Action1 get$Lambda(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static methods pass a null target and true, and on a match they return the dispatched
        // Action1 cast from Object.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d837667a84b1ee41447ab5b1bc5859f5", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d837667a84b1ee41447ab5b1bc5859f5");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$22(epassportWaiMaiVerifyPresenter);
    }

    /**
     * Each call yields a new Action1 holding the given presenter unless the redirect answers
     * first.
     */
    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "500304015d8f6d0097632e14d01d7a5c", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "500304015d8f6d0097632e14d01d7a5c");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$22(epassportWaiMaiVerifyPresenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Instance calls identify themselves with this and false, and on a match they return
        // without notifying the presenter.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c1d3ac8086baedee7bacfdf6e2ad547", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c1d3ac8086baedee7bacfdf6e2ad547");
            return;
        }
        // The cast lets null through to notifyAccountVerifySuccess. Any item that is not a User
        // throws ClassCastException.
        this.arg$1.notifyAccountVerifySuccess((User) obj);
    }
}
