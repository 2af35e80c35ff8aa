/*
 * Handles the agree-return button. It finds the hosting FragmentActivity and builds a confirm
 * message from the order's return way. It then shows either the failure dialog or one of two
 * confirm dialogs. Confirming the in-delivery dialog runs RetailReturnInfoVB$10$1, which agrees to
 * refund and return, and confirming the normal one runs RetailReturnInfoVB$10$2, which agrees to
 * the return; each keeps the activity for its result callback.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.wme.utils.text.TextResources;

/**
 * Agree-return button. agreeDirectly (set for the greyed in-delivery state) shows the return
 * failure dialog instead of agreeing. Otherwise inDelivery chooses between the
 * in-delivery dialog and the normal one. agreeDirectly wins when both flags are true.
 */
public final class RetailReturnInfoVB$10 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean agreeDirectly;
    public final boolean inDelivery;
    public final RetailReturnInfoVB this$0;

    public RetailReturnInfoVB$10(RetailReturnInfoVB this$0, boolean z, boolean z2) {
        this.this$0 = this$0;
        this.agreeDirectly = z;
        this.inDelivery = z2;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = ActivityFinder.findFragmentActivity(v.getContext());
        // If ActivityFinder finds no FragmentActivity for the view's context, the tap does
        // nothing.
        if (activity != null) {
            String title = TextResources.getString(R.string.retail_order_return_agree_dialog_title);
            // Return ways "1" to "4" each select their own question string. Any other value,
            // including null, leaves the content empty, since "1".equals(null) is false. For
            // example, return way "3" gives retail_order_return_pt_question.
            String content = "1".equals(RetailReturnInfoVB.getOrder(this.this$0).returnWay) ? TextResources.getString(R.string.retail_order_return_user_send_question) : "2".equals(RetailReturnInfoVB.getOrder(this.this$0).returnWay) ? TextResources.getString(R.string.retail_order_return_business_pickup_question) : "3".equals(RetailReturnInfoVB.getOrder(this.this$0).returnWay) ? TextResources.getString(R.string.retail_order_return_pt_question) : "4".equals(RetailReturnInfoVB.getOrder(this.this$0).returnWay) ? TextResources.getString(R.string.retail_order_return_free) : "";
            if (this.agreeDirectly) {
                RetailReturnInfoVB.showFailureDialog(this.this$0, activity);
            } else if (this.inDelivery) {
                title = TextResources.getString(R.string.retail_order_return_agree_dialog_in_delivery_title);
                content = TextResources.getString(R.string.retail_order_return_agree_dialog_content);
                RetailReturnInfoVB.showConfirmDialog(this.this$0, activity, title, content, TextResources.getString(R.string.retail_order_return_btn_agree_in_delivery), new RetailReturnInfoVB$10$1(this, activity), false);
            } else {
                RetailReturnInfoVB.showConfirmDialog(this.this$0, activity, title, content, TextResources.getString(R.string.retail_order_return_ok), new RetailReturnInfoVB$10$2(this, activity), false);
            }
        }
    }
}
