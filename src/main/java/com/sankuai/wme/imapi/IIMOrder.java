/*
 * Order module contract that turns an order-type string into an integer type code.
 */
package com.sankuai.wme.imapi;

import com.sankuai.wme.adapter.AdapterModule;

/**
 * im 订单模块接口
 */
public interface IIMOrder extends AdapterModule {

    int resolveOrderType(String orderType);
}
