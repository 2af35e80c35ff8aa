package com.sankuai.meituan.retail.order.modules.order.push;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.push.utils.WeakRemindPushDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.reach.InternalPushInfo;

/**
 * Tap on an internal-push weak remind. Opens the popup link, which handleInternalPush has already
 * extended with "&type=1" for mainType=V2 links, then fetches the message detail and reports the
 * tap and the read (with the message id, template name and notice type "1").
 */
final class InternalPushRemindListener implements WeakRemindPushDialog.DismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;
    private final InternalPushInfo info;
    private final PushMessage message;

    InternalPushRemindListener(Activity activity, InternalPushInfo info, PushMessage message) {
        this.activity = activity;
        this.info = info;
        this.message = message;
    }

    @Override
    public final void onDismiss() {
        if (this.activity != null) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), info.linkUrl).launch(activity);
            RetailPushHandler.requestRefundImage(message.id, activity);
            RetailPushHandler.printOrderReceipt(activity, message);
            RetailPushHandler.reportPushRead(message.poiMsgId, message.msgTraceId, message.id, message.templateName, "1");
        }
    }
}
