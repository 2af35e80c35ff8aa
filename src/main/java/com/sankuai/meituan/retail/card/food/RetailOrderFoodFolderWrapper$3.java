/*
 * Handles taps on the activity amount label, which bindActivityItem wires up only when the
 * activity amount parses to a non-zero value. It records a click statistic, renders the captured
 * activity items into styled text with a styled title, and shows both through the wrapper's shared
 * detail dialog.
 */
package com.sankuai.meituan.retail.card.food;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

public final class RetailOrderFoodFolderWrapper$3 implements View.OnClickListener {
    public final RetailOrderFoodFolderWrapper wrapper;
    public final Context context;
    public final Order order;
    public final List activityDetails;

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailOrderFoodFolderWrapper$3(RetailOrderFoodFolderWrapper retailOrderFoodFolderWrapper, List list, Context context, Order order) {
        this.wrapper = retailOrderFoodFolderWrapper;
        this.activityDetails = list;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "63b0e51afd1dd2363119c3c6aa54fb26", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "63b0e51afd1dd2363119c3c6aa54fb26");
            return;
        }
        ClickStatistics.report("b_ixvoza_online_e_irwvcz5j_mc");
        // The text is built on each click from the list captured at bind time, not read again from
        // the order.
        SpannableStringBuilder builder = OrderChargeSpans.buildActivityFeeText(this.activityDetails, this.context, this.order);
        SpannableString title = OrderChargeSpans.buildTitleText(this.context, AppContext.getInstance().getResources().getString(R.string.retail_order_activity_amount_details));
        // This hook runs just before the dialog; its body in the wrapper is empty.
        RetailOrderFoodFolderWrapper.beforeShowActivityDetail();
        // The url is null and downgrade is true, so the dialog hides its detail button and only
        // the confirm button remains.
        RetailOrderFoodFolderWrapper.showDetailDialog(this.wrapper, this.context, title, builder, null, true);
    }
}
