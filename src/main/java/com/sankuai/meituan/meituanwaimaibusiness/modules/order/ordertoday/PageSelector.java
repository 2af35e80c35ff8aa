package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

/**
 * A page holder that switches to the tab of the given type code.
 */
public interface PageSelector {
    void selectPage(int code);
}
