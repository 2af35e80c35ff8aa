/*
 * Dialog-button listener with no captured state that only sends an analytics click. It shares its
 * page id with the listeners of OrderLogisticsCard$36 and OrderLogisticsCard$38.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public final class OrderLogisticsCard$37 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderLogisticsCard$37() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_shangou_online_e_0o3d25dt_mc").sendClick();
    }
}
