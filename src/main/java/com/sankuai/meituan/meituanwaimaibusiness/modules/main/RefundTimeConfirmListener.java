/*
 * Handles clicks on the refund-time dialog's button by sending the refund-time signature request,
 * which RefundTimeSignatureCallback answers. The request carries the tag of the
 * RefundTimeVerifyAction, reached through parent.parent.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.DialogInterface;

import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.RefundTimeSignatureRequestBuilder;
import com.sankuai.meituan.wmnetwork.WMNetwork;

public final class RefundTimeConfirmListener implements DialogInterface.OnClickListener {

    public final RefundTimeVerifyCallback parent;

    public RefundTimeConfirmListener(final RefundTimeVerifyCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final RefundTimeSignatureCallback callback = new RefundTimeSignatureCallback(this);

        // The dialog and the button index are ignored, so any click this listener receives sends
        // the request.
        WMNetwork.sendRequest(WMNetwork.getService(RefundTimeSignatureRequestBuilder.class).request(),
                callback, parent.parent.tag);
    }
}
