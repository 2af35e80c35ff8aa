/*
 * Button listener for the redeliver dialog that PushUtil shows. It opens the main screen on page
 * code 17 with the push's logistics status as an extra, then reloads the order named by the push.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.router.RouterHelper;

public final class LogisticsRedeliverClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final PushMessage message;
    public final Activity activity;

    public LogisticsRedeliverClickListener(Context context, PushMessage message, Activity activity) {
        this.context = context;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = RouterHelper.createMainIntent(context);
        intent.putExtra("extra_page_code", 17);
        intent.putExtra("logistics_status", message.logistics_status);
        // Starts from the stored activity, which both PushUtil callers check for null before they
        // build this listener; the dialog and which arguments are ignored.
        activity.startActivity(intent);
        OrderRequest.builder()
                .timeout(message.wm_order_view_id)
                .build()
                .load();
    }
}
