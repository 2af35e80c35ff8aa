/*
 * Listener for the negative button of the dialog in OrderLogisticsCard$36. It sends an analytics
 * click and then loads rider privacy data for the order through LogisticsPrivacyHelper.
 */
package com.sankuai.meituan.retail.card2.health;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.card.logistics.LogisticsPrivacyHelper;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;

public final class OrderLogisticsCard$36$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsCard$36 this$1;

    public OrderLogisticsCard$36$1(OrderLogisticsCard$36 orderLogisticsCard$36) {
        this.this$1 = orderLogisticsCard$36;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The click is sent before the checks, so it is recorded even when the privacy load is
        // skipped.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_mz2gun6g_mc").sendClick();
        Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
        // Loading needs a current tracked activity that is a BaseActivity, and logistics that has
        // a dispatcher; if any condition fails, the click does nothing more.
        if (currentActivityIfIncluded != null && this.this$1.val$logistics != null && this.this$1.val$logistics.dispatcher != null && (currentActivityIfIncluded instanceof BaseActivity)) {
            LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) currentActivityIfIncluded, this.this$1.val$order);
        }
    }
}
