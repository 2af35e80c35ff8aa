/*
 * Dialog click handler that, whichever button is pressed, opens the main screen with
 * extra_page_code 17 and the message's logistics_status, then builds an order request with timeout
 * set from the message's wm_order_view_id and calls load on it.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.router.RouterHelper;

public final class RetailOrderPushHelper$8 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final PushMessage message;
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The intent comes from context but is started on activity, so activity must be non-null
        // here; nothing checks it.
        Intent createMainIntent = RouterHelper.createMainIntent(this.context);
        createMainIntent.putExtra("extra_page_code", 17);
        createMainIntent.putExtra("logistics_status", this.message.logistics_status);
        this.activity.startActivity(createMainIntent);
        // This runs only after startActivity returns; no result from load is used in this handler.
        OrderRequest.builder().timeout(this.message.wm_order_view_id).build().load();
    }

    public RetailOrderPushHelper$8(Context context, PushMessage pushMessage, Activity activity) {
        this.context = context;
        this.message = pushMessage;
        this.activity = activity;
    }
}
