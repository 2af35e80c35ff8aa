/*
 * Weak-reminder dialog dismiss listener that opens the captured route on the activity. It then
 * requests refund images for the message id, prints the order receipt and reports the poi message
 * and trace ids as read. With a null activity it does nothing.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.push.utils.WeakRemindPushDialog;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.push.PushMessage;

public final class RetailOrderPushHelper$13 implements WeakRemindPushDialog.DismissListener {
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
            // Sends 0L for the id and nulls for template name and flag, whereas
            // RetailOrderPushHelper$9 sends the message id, templateName and "1".
            RetailPushHandler.reportPushRead(this.message.poiMsgId, this.message.msgTraceId, 0L, null, null);
        }
    }

    public RetailOrderPushHelper$13(Activity activity, RouteBuilder routeBuilder, PushMessage pushMessage) {
        this.activity = activity;
        this.routeBuilder = routeBuilder;
        this.message = pushMessage;
    }
}
