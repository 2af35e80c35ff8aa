/*
 * Presenter for a SubmitContract view. attachView casts the host to SubmitContract.View2 and
 * passes it to BasePresenter2, and canSubmit reports whether a view is present.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.SubmitContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public final class TipPresenter extends BasePresenter2 implements SubmitContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(417822480098311745L);
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle savedInstanceState) {
        // The cast runs before the redirect check, so a host that is not a SubmitContract.View2
        // throws ClassCastException even when the call is redirected.
        SubmitContract.View2 submitView = (SubmitContract.View2) viewHost;
        if (PatchProxy.isSupport(new Object[]{submitView, savedInstanceState}, this, changeQuickRedirect, false, "a54a413a2356b49a2565a9673f6f492a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{submitView, savedInstanceState}, this, changeQuickRedirect, false, "a54a413a2356b49a2565a9673f6f492a");
            return;
        }
        super.attachView(submitView, savedInstanceState);
    }

    @Override
    public final boolean canSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69e2d6232580bbbb0a781537ae29c58c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69e2d6232580bbbb0a781537ae29c58c");
        }
        // Submission is allowed exactly when view is non-null; nothing in the view's content is
        // checked here.
        return view != null;
    }
}
