/*
 * Lifecycle-bound callback for an accept request started from the accept-and-print button. Each of
 * its two callbacks reports an accept status to the presenter and enables btnAcceptPrint. The
 * button therefore ends up enabled whichever callback runs.
 */
package com.sankuai.meituan.retail.card.footer;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;

public final class RetailOrderActionViewBinder$12 extends LifecycleCallback<EmptyResponse2> {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder binder;
    /**
     * Holder whose btnAcceptPrint this callback re-enables.
     */
    public final RetailOrderActionViewBinder.ViewHolder holder;
    public final BaseCardPresenter presenter;

    public RetailOrderActionViewBinder$12(RetailOrderActionViewBinder retailOrderActionViewBinder, android.arch.lifecycle.LifecycleOwner lifecycle, BaseCardPresenter baseCardPresenter, RetailOrderActionViewBinder.ViewHolder viewHolder) {
        super(lifecycle);
        this.binder = retailOrderActionViewBinder;
        this.presenter = baseCardPresenter;
        this.holder = viewHolder;
    }

    @Override
    public final void handleResult(@NonNull EmptyResponse2 response) {
        Object[] args = {response};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6d4285fddded0ac8e3d9ccc03df37989", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6d4285fddded0ac8e3d9ccc03df37989");
            return;
        }
        // A delivered response sets accept status 2; the EmptyResponse2 body itself is not read.
        this.presenter.onAcceptStatus(2);
        this.holder.btnAcceptPrint.setEnabled(true);
    }

    @Override
    public final void handleComplete() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7ab37e5922a81aab64826acb323d2896", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7ab37e5922a81aab64826acb323d2896");
            return;
        }
        // handleComplete sets status 3 instead; if both callbacks run for one request, the later
        // call decides the presenter's final status.
        this.presenter.onAcceptStatus(3);
        // Enabling is repeated here so the button is not left disabled on a path that reaches only
        // this callback.
        this.holder.btnAcceptPrint.setEnabled(true);
    }
}
