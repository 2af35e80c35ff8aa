/*
 * Handles the only-refund button: once it finds the hosting FragmentActivity, it shows a confirm
 * dialog whose body is the return's only-refund description, and confirming runs
 * RetailReturnInfoVB$11$1.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class RetailReturnInfoVB$11 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfo returnInfo;
    public final RetailReturnInfoVB this$0;

    public RetailReturnInfoVB$11(RetailReturnInfoVB this$0, RetailReturnInfo retailReturnInfo) {
        this.this$0 = this$0;
        this.returnInfo = retailReturnInfo;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = ActivityFinder.findFragmentActivity(v.getContext());
        // Without a FragmentActivity, the tap does nothing.
        if (activity != null) {
            // A null description becomes an empty string; any non-null value, including an empty
            // one, is shown unchanged.
            String dialogMessage = this.returnInfo.getOnlyRefundDesc() == null ? "" : this.returnInfo.getOnlyRefundDesc();
            // The confirm button uses the only-refund label, and the title comes from the
            // only-refund dialog title resource.
            RetailReturnInfoVB.showConfirmDialog(this.this$0, activity, TextResources.getString(R.string.retail_order_only_refund_dialog_title), dialogMessage, TextResources.getString(R.string.retail_order_return_only_refund), new RetailReturnInfoVB$11$1(this, activity), false);
        }
    }
}
