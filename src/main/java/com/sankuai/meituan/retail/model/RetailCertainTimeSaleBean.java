/*
 * Fixes the sale-time value to a list of strings and checks the list's shape to pick out one form
 * of entry.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.io.Serializable;
import java.util.List;

public class RetailCertainTimeSaleBean extends RetailBaseSaleTimeBean<List<String>> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4448481474884859493L);
    }

    /**
     * For example, ["09:00", "-", "18:00"] gives true, while ["09:00", "18:00"] and any list
     * shorter than two items give false.
     */
    public boolean isCertainTimePointSale() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5a32dac1758f7f2fbed4ffa0082ac3c7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5a32dac1758f7f2fbed4ffa0082ac3c7");
        }
        //如果value个数至少为2 并且value的第二个值为-,表示是区间时间段销售
        if (!CollectionUtils2.isEmpty(value) && value.size() >= 2) {
            // Comparing from the literal side means a null second element returns false instead of
            // throwing.
            return "-".equals(value.get(1));
        }
        return false;
    }
}
