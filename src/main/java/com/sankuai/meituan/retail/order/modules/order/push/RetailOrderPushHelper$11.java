/*
 * Dismiss listener that, once the weak-reminder dialog closes, launches the captured route and
 * then, for the same push message, requests refund images, prints the receipt and reports it as
 * read. A null activity makes the whole callback a no-op.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.push.utils.WeakRemindPushDialog;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.push.PushMessage;

public final class RetailOrderPushHelper$11 implements WeakRemindPushDialog.DismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final RouteBuilder routeBuilder;
    public final PushMessage message;

    @Override
    public final void onDismiss() {
        if (this.activity != null) {
            this.routeBuilder.launch(this.activity);
            RetailPushHandler.requestRefundImage(this.message.id, this.activity);
            RetailPushHandler.printOrderReceipt(this.activity, this.message);
            // Only the poi message id and trace id identify the read here; the message id is sent
            // as 0 and both trailing arguments are null.
            RetailPushHandler.reportPushRead(this.message.poiMsgId, this.message.msgTraceId, 0L, null, null);
        }
    }

    public RetailOrderPushHelper$11(Activity activity, RouteBuilder routeBuilder, PushMessage pushMessage) {
        this.activity = activity;
        this.routeBuilder = routeBuilder;
        this.message = pushMessage;
    }
}
