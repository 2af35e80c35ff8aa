/*
 * Serializable holder with a single public order field, wmOrderVo, so one order can be passed
 * around as one serializable value.
 */
package com.sankuai.meituan.retail.card.logistics.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

import java.io.Serializable;

public class Change2LogisticsSelf implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Order wmOrderVo;

    static {
        Paladin.record(-502590683485674602L);
    }
}
