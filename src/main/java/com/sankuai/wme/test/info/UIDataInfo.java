/*
 * Plain data holder, kept from shrinking, grouping a name with lists of order nodes and orders.
 */
package com.sankuai.wme.test.info;

import android.support.annotation.Keep;

import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

@Keep
public class UIDataInfo {
    public String name;
    public List<OrderNode> orderNodeList;
    public List<Order> orderList;
}
