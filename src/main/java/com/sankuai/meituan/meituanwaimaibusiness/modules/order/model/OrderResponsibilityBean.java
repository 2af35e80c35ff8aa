package com.sankuai.meituan.meituanwaimaibusiness.modules.order.model;

import android.support.annotation.Keep;

import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

/**
 * One page of the orders with a responsibility (liability) judgement.
 */
@Keep
public class OrderResponsibilityBean {

    /**
     * Null when the key is absent.
     */
    public List<Order> orderVoList;
}
