/*
 * Wraps a single daily sales description string that Gson maps from the dayOrderSalesDesc key; it
 * stays null when the key is absent.
 */
package com.sankuai.meituan.retail.workbench2.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DayOrderSales {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8238033421286195438L);
    }

    /**
     * 日销量描述
     */
    @SerializedName("dayOrderSalesDesc")
    public String dayOrderSalesDesc;
}
