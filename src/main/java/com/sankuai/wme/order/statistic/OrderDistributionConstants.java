/*
 * Groups string keys for business orders and for order distribution outcomes: success or failure,
 * and crowd versus no crowd. The class is final and declares only static fields.
 */
package com.sankuai.wme.order.statistic;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class OrderDistributionConstants {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String businessOrder = "business_order";
    public static final String orderDistributionSuccess = "order_distribution_success";
    public static final String orderDistributionFail = "order_distribution_fail";

    public static final String orderDistributionCrowd = "order_distribution_crowd";
    public static final String orderDistributionNoCrowd = "order_distribution_no_crowd";

    static {
        Paladin.record(-4691832604671894317L);
    }
}
