/*
 * Defines the view side of an order-list contract: a paged list view that also displays orders and
 * shows or hides a tab tip.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.model.OrderTabTipResponse;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;

public interface OrderListContract2 {

    interface View2 extends PagedListView {

        /**
         * Hides the tab tip.
         */
        void hideTip();

        void showOrders(ArrayList<Order> value);

        void showTip(OrderTabTipResponse tip);
    }
}
