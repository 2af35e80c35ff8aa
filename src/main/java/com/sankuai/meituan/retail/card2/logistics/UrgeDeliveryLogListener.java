/*
 * Stateless dialog button handler that only sends one analytics click event and does not dismiss
 * the dialog itself.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.DialogInterface;

import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

final class UrgeDeliveryLogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_shangou_online_e_0o3d25dt_mc").sendClick();
    }
}
