/*
 * Serializable data of the verify response; it holds the returned order in wmOrderVo.
 */
package com.sankuai.meituan.retail.card2.health.usecase;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.orderapi.bean.Order;

import java.io.Serializable;

public class HealthOrderSelfCountVerifyVo implements Serializable {
    static {
        Paladin.record(5580287416479779394L);
    }

    public static final long serialVersionUID = -8953061325614271957L;
    public Order wmOrderVo;

}
