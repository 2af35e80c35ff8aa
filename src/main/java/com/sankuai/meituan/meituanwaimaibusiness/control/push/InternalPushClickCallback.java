/*
 * Click handler for the weak-reminder dialog that handleInternalPush builds. On a click it creates
 * a route from the parsed InternalPushInfo's link URL and opens it on the stored activity. It then
 * fetches the refund image and reports the click and the read.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.WeakRemindPushDialog;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.reach.InternalPushInfo;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;

public final class InternalPushClickCallback  implements WeakRemindPushDialog.ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final InternalPushInfo info;
    public final PushMessage message;

    public InternalPushClickCallback(final Activity activity,
                                     InternalPushInfo info, PushMessage message) {
        this.activity = activity;
        this.info = info;
        this.message = message;

    }

    @Override
    public final void onClicked() {
        // If a Robust patch for this method is loaded into changeQuickRedirect, the call goes to
        // the patch and nothing below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e583a2cda9f554c72301909836099cb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e583a2cda9f554c72301909836099cb8");
            return;
        }
        if (this.activity != null) {
            // The route is built only at click time, so a "&type=1" suffix that handleInternalPush
            // wrote into linkUrl beforehand is part of it.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), info.linkUrl).launch(activity);
            PushUtil.fetchRefundImageAsync(message.id, activity);
            PushUtil.reportPushShown(activity, message);
            // Sends the real id, the template name and notice type "1", so all three keys appear
            // in the read report.
            PushUtil.reportPushRead(message.poiMsgId, message.msgTraceId, message.id, message.templateName, "1");
        }
    }
}
