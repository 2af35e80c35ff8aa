/*
 * Weak-reminder click handler for pushes routed to a Flutter page through a prebuilt route that
 * carries flutterUrl. On a click it opens that route with the stored activity, fetches the refund
 * image for the message id, and sends the click and read reports.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.WeakRemindPushDialog;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.push.PushMessage;

final public class FlutterPageClickCallback implements WeakRemindPushDialog.ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final RouteBuilder route;
    public final PushMessage message;

    public FlutterPageClickCallback(Activity activity, RouteBuilder route, PushMessage message) {
        this.activity = activity;
        this.route = route;
        this.message = message;
    }

    @Override
    public final void onClicked() {
        if (this.activity != null) {
            route.launch(activity);
            PushUtil.fetchRefundImageAsync(message.id, activity);
            PushUtil.reportPushShown(activity, message);
            // Passing 0L and two nulls leaves id, templateName and noticeType out of the read
            // report.
            PushUtil.reportPushRead(message.poiMsgId, message.msgTraceId, 0L, null, null);
        }
    }
}
