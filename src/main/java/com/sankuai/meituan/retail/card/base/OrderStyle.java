package com.sankuai.meituan.retail.card.base;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Colour style of an order card's title by order type.
 */
public final class OrderStyle {

    private OrderStyle() {
    }

    /**
     * Returns {label drawable, text colour}. The first matching type wins: self pickup, pre-booked
     * delivery, environmentally friendly order, then the default. Large-amount orders then take the
     * red label and colour.
     */
    public static int[] getStyleResources(Context context, Order order) {
        int labelRes;
        int color;
        if (OrderChecker.isSelfPickup(order)) {
            labelRes = R.drawable.retail_order_v5_icon_label_blue;
            color = context.getResources().getColor(R.color.blue_5FA6ED);
        } else if (order.delivery_btime > 0) {
            labelRes = R.drawable.retail_order_v5_icon_label_yellow;
            color = context.getResources().getColor(R.color.yellow_F89800);
        } else if (order.environmentalFriendlyOrder == 1) {
            labelRes = R.drawable.retail_order_v5_icon_label_green;
            color = context.getResources().getColor(R.color.green_37B559);
        } else {
            labelRes = R.drawable.retail_order_v5_icon_label_black;
            color = context.getResources().getColor(R.color.gray_36394D);
        }
        if (order.isLargeAmountOrder()) {
            labelRes = R.drawable.retail_order_v5_icon_label_red;
            color = context.getResources().getColor(R.color.red_FF5F59);
        }
        return new int[]{labelRes, color};
    }
}
