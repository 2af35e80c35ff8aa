/*
 * Wait button of the dialog built by UrgeDeliveryDialogListener. It only sends an analytics click,
 * using the same first id as the contact-rider button, and neither dismisses the dialog nor
 * notifies the card.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.DialogInterface;

import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

final class WaitRiderDialogListener implements DialogInterface.OnClickListener {

    private final UrgeDeliveryDialogListener dialogListener;

    WaitRiderDialogListener(UrgeDeliveryDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_c34heyxu_mc").sendClick();
    }
}
