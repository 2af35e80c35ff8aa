package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

/**
 * An order list page that switches to the sub-page of the given type.
 */
public interface OrderListActions {
    void selectPage(int type);
}
