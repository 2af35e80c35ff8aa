/*
 * Handles taps on the commission label: it records the folder click statistic and then starts the
 * commission formula request through the wrapper. The wrapper, the commission items, the context
 * and the order are captured when the row is bound, so the request uses the order as it was at
 * bind time.
 */
package com.sankuai.meituan.retail.card.food;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

public final class RetailOrderFoodFolderWrapper$2 implements View.OnClickListener {
    public final RetailOrderFoodFolderWrapper wrapper;
    public final Context context;
    public final Order order;
    public final List commisionDetails;

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailOrderFoodFolderWrapper$2(RetailOrderFoodFolderWrapper retailOrderFoodFolderWrapper, List list, Context context, Order order) {
        this.wrapper = retailOrderFoodFolderWrapper;
        this.commisionDetails = list;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "47d46f21671d64081fb7a681d32eaca8", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "47d46f21671d64081fb7a681d32eaca8");
            return;
        }
        // Reporting comes first, so the click is counted even when showCommisionDetail returns
        // early because the page is finishing.
        RetailOrderFoodFolderWrapper.reportFolderView(this.wrapper);
        RetailOrderFoodFolderWrapper.showCommisionFormula(this.wrapper, this.commisionDetails, this.context, this.order);
    }
}
