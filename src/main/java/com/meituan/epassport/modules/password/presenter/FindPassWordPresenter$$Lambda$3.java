/*
 * Makes a FindPassWordPresenter usable as an RxJava Action1 that passes a BizApiResponse to
 * onMaskMobileSuccess. lambdaFactory$ returns a new action bound to one presenter. The action
 * returns nothing, so a call either runs the PatchProxy dispatch or the presenter method, and
 * never both.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FindPassWordPresenter$$Lambda$3 implements Action1 {
    /**
     * Static hook, common to all instances and both factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$3(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Action1 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "629338e3d77a425dac8672a2f1c2c611", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "629338e3d77a425dac8672a2f1c2c611");
        }
        return new FindPassWordPresenter$$Lambda$3(findPassWordPresenter);
    }

    /**
     * Static dispatch check with a null receiver; the fallback builds an action around the
     * presenter.
     */
    public static Action1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "f71a52d830989883964ce33888a37fc0", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "f71a52d830989883964ce33888a37fc0");
        }
        return new FindPassWordPresenter$$Lambda$3(findPassWordPresenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a388d80004767f91e3a69c5871567616", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a388d80004767f91e3a69c5871567616");
            // Without this early return the presenter would also run after the dispatched handler.
            return;
        }
        // The argument must be a BizApiResponse or null, or the cast throws ClassCastException.
        this.arg$1.onMaskMobileSuccess((BizApiResponse) obj);
    }
}
