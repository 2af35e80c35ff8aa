/*
 * Dismiss listener for a weak-reminder push dialog. It launches the prepared route first and then
 * runs the follow-up calls for the push message: refund image request by id, receipt printing and
 * read reporting. All of this is skipped if the activity reference is null.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.push.utils.WeakRemindPushDialog;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.push.PushMessage;

public final class RetailOrderPushHelper$12 implements WeakRemindPushDialog.DismissListener {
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
            // The id argument is 0L and the template name and flag are null, so this read report
            // carries less detail than the link-based listener's report.
            RetailPushHandler.reportPushRead(this.message.poiMsgId, this.message.msgTraceId, 0L, null, null);
        }
    }

    public RetailOrderPushHelper$12(Activity activity, RouteBuilder routeBuilder, PushMessage pushMessage) {
        this.activity = activity;
        this.routeBuilder = routeBuilder;
        this.message = pushMessage;
    }
}
