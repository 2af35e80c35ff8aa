/*
 * Listener for the positive button of the dialog in OrderLogisticsCard$36. It only sends an
 * analytics click, with the same page id as OrderLogisticsCard$36$1 and a different event id.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public final class OrderLogisticsCard$36$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsCard$36 this$1;

    public OrderLogisticsCard$36$2(OrderLogisticsCard$36 orderLogisticsCard$36) {
        this.this$1 = orderLogisticsCard$36;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_c34heyxu_mc").sendClick();
    }
}
