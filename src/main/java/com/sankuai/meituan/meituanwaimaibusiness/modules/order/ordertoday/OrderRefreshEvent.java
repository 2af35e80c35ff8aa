package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

/**
 * EventBus event asking the order lists to reload.
 */
public class OrderRefreshEvent {
}
