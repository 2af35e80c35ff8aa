/*
 * Pairs one order view id with one tab index, using the same OrderColumns.VIEW_ID_FIELD column
 * name as CommonOrderTable.
 */
package com.sankuai.wme.orderapi.bean.common;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.db.annotations.Column;

@Keep
public class CommonTabIndexTable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3134133103569262056L);
    }

    /**
     * Unlike the column in CommonOrderTable, this one is not declared primary.
     */
    @Column(name = OrderColumns.VIEW_ID_FIELD, type = "LONG")
    public long wmOrderViewId;
    public int tabIndex;

    public CommonTabIndexTable(long wmOrderViewId, int tabIndex) {
        this.wmOrderViewId = wmOrderViewId;
        this.tabIndex = tabIndex;
    }
}
