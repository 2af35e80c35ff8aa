/*
 * Click listener for the only-refund action that opens a confirmation dialog through
 * showConfirmDialog, using the only-refund title, the record's only-refund description and an
 * only-refund button. The confirm goes to ReturnInfoHealthItem$11$1, which sends the agree-refund
 * request and hands the result to ReturnInfoHealthItem$11$1$1.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class ReturnInfoHealthItem$11 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;
    public final RetailReturnInfo val$info;

    public ReturnInfoHealthItem$11(ReturnInfoHealthItem returnInfoHealthItem, RetailReturnInfo retailReturnInfo) {
        this.this$0 = returnInfoHealthItem;
        this.val$info = retailReturnInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity findFragmentActivity = ActivityFinder.findFragmentActivity(view.getContext());
        // No FragmentActivity means no dialog and no request.
        if (findFragmentActivity == null) {
            return;
        }
        // A null description becomes an empty string so the dialog always gets a non-null message;
        // a non-null one is read twice and passed unchanged.
        String onlyRefundDesc = this.val$info.getOnlyRefundDesc() != null ? this.val$info.getOnlyRefundDesc() : "";
        // The same activity is captured by the confirm listener so the later request and response
        // handling run against it.
        ReturnInfoHealthItem.showConfirmDialog(this.this$0, findFragmentActivity, TextResources.getString(R.string.retail_order_only_refund_dialog_title), onlyRefundDesc, TextResources.getString(R.string.retail_order_return_only_refund), new ReturnInfoHealthItem$11$1(this, findFragmentActivity), false);
    }
}
