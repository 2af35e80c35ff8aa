/*
 * Handles the "view order" button of the popup built in RetailPushDispatcher2.showPopupDialog. On
 * click it routes to the order detail page, passes the message's orderViewId string as the
 * orderViewId extra, and starts the route from the activity that showed the dialog.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;

final class PopupClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewRetailCommonPushMessage message;
    private final Activity activity;

    PopupClickListener(NewRetailCommonPushMessage message, Activity activity) {
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppLogger.logInfo(RetailPushDispatcher2.getTag(), " popupDialog click order detail");
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/detail")
                .putExtra("orderViewId", message.orderViewId)
                .start(activity);
    }
}
