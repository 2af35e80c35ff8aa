/*
 * Request part for one delivery cycle: its number and the foods to refund. The list starts empty,
 * so items can be added without a null check.
 */
package com.sankuai.meituan.retail.card2.cycle.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RequestRefundCycleDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int deliveryCycle;
    public List<RefundFoodDetail> foodInfos = new ArrayList<>();

    static {
        Paladin.record(-3919780327807666689L);
    }
}
