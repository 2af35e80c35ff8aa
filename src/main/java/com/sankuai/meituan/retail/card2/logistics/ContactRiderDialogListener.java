/*
 * Handles the contact-rider button of the dialog built by UrgeDeliveryDialogListener. It sends an
 * analytics click, then asks LogisticsPrivacyHelper to load rider privacy data for the order, but
 * only when the current activity is a BaseActivity and the order's logistics has a dispatcher.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.app.Activity;
import android.content.DialogInterface;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.card.logistics.LogisticsPrivacyHelper;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;

final class ContactRiderDialogListener implements DialogInterface.OnClickListener {

    /**
     * Logistics and order are read from this listener when the button is clicked, not copied in.
     */
    private final UrgeDeliveryDialogListener dialogListener;

    ContactRiderDialogListener(UrgeDeliveryDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_mz2gun6g_mc").sendClick();
        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        // If any check fails, such as no tracked activity or a null dispatcher, only the analytics
        // event is sent.
        if (activity != null && this.dialogListener.logistics != null && this.dialogListener.logistics.dispatcher != null && activity instanceof BaseActivity) {
            LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity)activity, this.dialogListener.order);
        }
    }
}
