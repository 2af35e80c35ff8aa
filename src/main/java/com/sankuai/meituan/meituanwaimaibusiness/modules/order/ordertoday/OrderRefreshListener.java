package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

/**
 * A page of the order screens that reloads its orders when asked while it is resumed.
 */
public interface OrderRefreshListener {
    default void refreshIfResumed() {
    }

    /** Rereads the shop info after it was refreshed. */
    default void refreshPoiInfo() {
    }
}
