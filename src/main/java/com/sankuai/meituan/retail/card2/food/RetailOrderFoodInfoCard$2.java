/*
 * Click listener that records display mode 2 for one order. It calls
 * RetailOrderFoodInfoCard.trimCacheOf on this$0 first, then puts 2 under val$order.view_id in the
 * same static displayModeCache that the mode-1 listener writes.
 */
package com.sankuai.meituan.retail.card2.food;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderFoodInfoCard$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailOrderFoodInfoCard this$0;
    public final Order val$order;

    public RetailOrderFoodInfoCard$2(RetailOrderFoodInfoCard retailOrderFoodInfoCard, Order order) {
        this.this$0 = retailOrderFoodInfoCard;
        this.val$order = order;
    }

    @Override
    public final void onClick(final View view) {
        RetailOrderFoodInfoCard.trimCacheOf(this.this$0);
        RetailOrderFoodInfoCard.displayModeCache.put(this.val$order.view_id, Integer.valueOf(2));
    }
}
