/*
 * One food line of a refund request: how many of an item to refund, plus its itemId and wmFoodId,
 * all set through the constructor. RequestRefundCycleDetail collects these per cycle.
 */
package com.sankuai.meituan.retail.card2.cycle.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RefundFoodDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public long itemId;
    public long wmFoodId;

    static {
        Paladin.record(3454008300194251158L);
    }

    public RefundFoodDetail(int count, long itemId, long wmFoodId) {
        this.count = count;
        this.itemId = itemId;
        this.wmFoodId = wmFoodId;
    }

}
