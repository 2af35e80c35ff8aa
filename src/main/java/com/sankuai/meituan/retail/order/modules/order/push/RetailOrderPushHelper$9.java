/*
 * Dismiss listener for a weak-reminder push dialog that navigates by link instead of a prebuilt
 * route. On dismiss it builds a route from the page context and info.linkUrl and launches it. It
 * then requests refund images, prints the order receipt and reports the push as read. When the
 * activity is null nothing happens.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.push.utils.WeakRemindPushDialog;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.reach.InternalPushInfo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;

public final class RetailOrderPushHelper$9 implements WeakRemindPushDialog.DismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final InternalPushInfo info;
    public final PushMessage message;

    @Override
    public final void onDismiss() {
        if (this.activity != null) {
            // info is read without a null check, so it must be non-null whenever activity is.
            MemoryGcHook.createRoute(PageContext.getInstance(), this.info.linkUrl).launch(this.activity);
            RetailPushHandler.requestRefundImage(this.message.id, this.activity);
            RetailPushHandler.printOrderReceipt(this.activity, this.message);
            // Unlike the RouteBuilder listeners, this report passes the message id, its
            // templateName and "1" instead of 0L and nulls.
            RetailPushHandler.reportPushRead(this.message.poiMsgId, this.message.msgTraceId, this.message.id, this.message.templateName, "1");
        }
    }

    public RetailOrderPushHelper$9(Activity activity, InternalPushInfo internalPushInfo, PushMessage pushMessage) {
        this.activity = activity;
        this.info = internalPushInfo;
        this.message = pushMessage;
    }
}
