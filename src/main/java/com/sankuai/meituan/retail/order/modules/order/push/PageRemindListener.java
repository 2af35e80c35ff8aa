package com.sankuai.meituan.retail.order.modules.order.push;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.push.utils.WeakRemindPushDialog;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.push.PushMessage;

/**
 * Tap on the weak remind of a Flutter, main-page, MRN or web link push. Launches the route built
 * by the handler, then fetches the message detail and reports the tap and the read. The read
 * report passes id 0 and no template or notice type, so only the two trace ids identify it.
 */
final class PageRemindListener implements WeakRemindPushDialog.DismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;
    private final RouteBuilder route;
    private final PushMessage message;

    PageRemindListener(Activity activity, RouteBuilder route, PushMessage message) {
        this.activity = activity;
        this.route = route;
        this.message = message;
    }

    @Override
    public final void onDismiss() {
        if (this.activity != null) {
            route.launch(activity);
            RetailPushHandler.requestRefundImage(message.id, activity);
            RetailPushHandler.printOrderReceipt(activity, message);
            RetailPushHandler.reportPushRead(message.poiMsgId, message.msgTraceId, 0L, null, null);
        }
    }
}
