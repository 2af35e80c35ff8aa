/*
 * Cancels the pre-order alert when it receives the tip-dismiss action. Any other action is
 * ignored.
 */
package com.sankuai.wme.order.find.pre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PreOrderBroadcastReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4555017858257177475L);
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss")) {
            PreOrderUtil.cancelPreOrderAlert(context);
        }
    }
}
