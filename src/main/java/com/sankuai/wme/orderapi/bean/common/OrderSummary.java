/*
 * Order accessors plus an auto-accept failure counter; CommonOrderTable implements them from its
 * fields and a static cache keyed by view id.
 */
package com.sankuai.wme.orderapi.bean.common;

public interface OrderSummary {

    boolean isPhfOrder();

    int getBusinessType();

    /**
     * 是否合单主单
     */
    boolean isPhfMain();

    /**
     * 是否合单子单
     */
    boolean isPhfSub();

    int getOrderType();

    int getOrderStatus();

    long getOrderTime();

    long getViewId();

    int getOrderNum();

    /**
     * 获取自动接单失败次数
     */
    int getAutoAcceptFailCount();

    /**
     * 增加自动接单失败次数
     */
    void incrementAcceptFailCount();

    int getOrderTag();
}
