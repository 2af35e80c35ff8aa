/*
 * Switches the food section of an order card between its list and graphic forms when a RadioGroup
 * selection changes. For rb_list it hides graphicFood and lets setVisibilityByList decide
 * listFood's visibility from val$order.foodList. rb_graphic does the mirror image and adds
 * tracking calls around the switch. Any other id changes nothing.
 */
package com.sankuai.meituan.retail.card2.food;

import android.view.View;
import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderFoodInfoCard$3 implements RadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailOrderFoodInfoCard this$0;
    public final Order val$order;

    public RetailOrderFoodInfoCard$3(RetailOrderFoodInfoCard retailOrderFoodInfoCard, Order order) {
        this.this$0 = retailOrderFoodInfoCard;
        this.val$order = order;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        // The other form is hidden first, and the visibility of the chosen one is left to
        // setVisibilityByList with the order's food list.
        if (checkedId == R.id.rb_list) {
            RetailOrderFoodInfoCard.getFoodFolderWrapper(this.this$0).graphicFood.setVisibility(View.GONE);
            RetailOrderFoodInfoCard.setVisibilityByList(this.this$0, RetailOrderFoodInfoCard.getFoodFolderWrapper(this.this$0).listFood, this.val$order.foodList);
        }
        else if (checkedId == R.id.rb_graphic) {
            // Only choosing the graphic view reports the page view and the order status with the
            // host page name.
            OrderTrackReporter.reportOrderPageView("b_shangou_online_e_2x16v7k9_mc", this.val$order);
            RetailOrderFoodInfoCard.getFoodFolderWrapper(this.this$0).listFood.setVisibility(View.GONE);
            RetailOrderFoodInfoCard.setVisibilityByList(this.this$0, RetailOrderFoodInfoCard.getFoodFolderWrapper(this.this$0).graphicFood, this.val$order.foodList);
            // Status is reported after the switch, with this$0.host.name passed as the name.
            OrderTrackReporter.reportOrderStatus(this.val$order, this.this$0.host.name);
        }
    }
}
