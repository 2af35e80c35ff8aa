/*
 * Confirm-button handler for the self-delivery dialog. It starts a Change2LogisticsSelfUseCase
 * through PresenterManager, with the order's view id wrapped in a LongRequest, using the binder
 * and order of the parent SelfDeliveryClickListener.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.logistics.usecase.Change2LogisticsSelfUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;

public final class SelfDeliveryConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final SelfDeliveryClickListener parent;

    public SelfDeliveryConfirmListener(SelfDeliveryClickListener selfDeliveryClickListener) {
        this.parent = selfDeliveryClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object[] objArr = {dialogInterface, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ebcaed9cffe8e84b656e290659f2fe1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ebcaed9cffe8e84b656e290659f2fe1e");
        } else {
            // The button index is ignored, so any click routed here sends the request. The use
            // case is built with the parent binder's context, not the dialog's and not the
            // parent's own context field.
            PresenterManager.getInstance().attach(new Change2LogisticsSelfUseCase(this.parent.binder.context), new LongRequest(this.parent.order.view_id));
        }
    }
}
