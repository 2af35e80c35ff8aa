/*
 * Dismiss listener for a weak-reminder push dialog. When the dialog closes, it launches the route
 * held in routeBuilder, requests refund images by message id, prints the order receipt and reports
 * the push as read. None of these steps run when the captured activity is null.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.push.utils.WeakRemindPushDialog;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.push.PushMessage;

public final class RetailOrderPushHelper$10 implements WeakRemindPushDialog.DismissListener {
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
            // Reports the read with id 0 and a null template name and flag, unlike
            // RetailOrderPushHelper$9, which passes the message id, template name and "1".
            RetailPushHandler.reportPushRead(this.message.poiMsgId, this.message.msgTraceId, 0L, null, null);
        }
    }

    public RetailOrderPushHelper$10(Activity activity, RouteBuilder routeBuilder, PushMessage pushMessage) {
        this.activity = activity;
        this.routeBuilder = routeBuilder;
        this.message = pushMessage;
    }
}
