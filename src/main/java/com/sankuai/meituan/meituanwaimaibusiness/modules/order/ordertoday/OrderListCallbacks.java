package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

/**
 * An order list page that its holder asks to reload its data when the page is shown again.
 */
public interface OrderListCallbacks {
    default void reloadData() {
    }
}
