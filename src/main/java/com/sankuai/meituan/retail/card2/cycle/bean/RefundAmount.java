/*
 * Mutable holder of a double refund amount, an item count and a selected flag, returned by the
 * presenter's getRefundAmount.
 */
package com.sankuai.meituan.retail.card2.cycle.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RefundAmount {
    public static ChangeQuickRedirect changeQuickRedirect;

    public double amount;
    public int count;
    public boolean selected;

    static {
        Paladin.record(-5180165903734692558L);
    }

}
