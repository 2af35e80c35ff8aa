/*
 * Maps an order count to a bucket label with inclusive upper bounds: up to 20, 21 to 100, or above
 * 100.
 */
package com.sankuai.wme.order.view.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderCountRange {
    public static final String SMALL_RANGE_LABEL = "0-20单";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getOrderRangeLabel(long orderCount) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderCount)}, null, changeQuickRedirect, true, "65831faa365031265622de4e753233d1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(orderCount)}, null, changeQuickRedirect, true, "65831faa365031265622de4e753233d1");
        }
        // Zero and negative counts also get the smallest label.
        if (orderCount <= 20) {
            return SMALL_RANGE_LABEL;
        }
        // Only counts above 20 reach here, so 100 itself returns the middle label.
        if (orderCount <= 100) {
            return "20-100单";
        }
        return "100单以上";
    }
}
