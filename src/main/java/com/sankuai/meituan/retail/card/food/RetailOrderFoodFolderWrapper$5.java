/*
 * Cancel listener for the progress dialog shown while the commission formula loads.
 * showCommisionDetail enqueues the request with the order view id as its tag and installs this
 * listener with the same id. Cancelling the dialog therefore cancels that pending request through
 * RequestTagUtils.
 */
package com.sankuai.meituan.retail.card.food;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.RequestTagUtils;

public final class RetailOrderFoodFolderWrapper$5 implements DialogInterface.OnCancelListener {
    public final RetailOrderFoodFolderWrapper wrapper;
    public final String orderViewId;

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailOrderFoodFolderWrapper$5(RetailOrderFoodFolderWrapper retailOrderFoodFolderWrapper, String str) {
        this.wrapper = retailOrderFoodFolderWrapper;
        this.orderViewId = str;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "6d1a28ab406052af10e6329562023e4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "6d1a28ab406052af10e6329562023e4e");
        } else {
            // Only a request carrying this exact tag is targeted, so this string must match the
            // tag passed to WMNetwork.enqueue.
            RequestTagUtils.cancelRequest(this.orderViewId);
        }
    }
}
