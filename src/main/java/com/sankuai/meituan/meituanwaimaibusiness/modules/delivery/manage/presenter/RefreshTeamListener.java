/*
 * The terminate action for the delay-time fetch in askAutoDelayTime. RxJava runs it once the
 * request completes or fails, and it hides the progress indicator that askAutoDelayTime showed. In
 * the shown body it only hides that indicator.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action0;

public final class RefreshTeamListener implements Action0 {
    public final LogisticsFunctionFragment fragment;

    public RefreshTeamListener(LogisticsFunctionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void call() {Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc6056d426f804bf051590121ff40e06", 4611686018427387904L, new Class[0], Void.TYPE)) {
PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc6056d426f804bf051590121ff40e06", new Class[0], Void.TYPE);
} else {
        fragment.hideProgress();
        }}
    /**
     * A static hook read by the PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
