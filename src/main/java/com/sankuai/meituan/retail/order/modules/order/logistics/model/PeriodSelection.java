/*
 * Pairs a RetailPeriodEntity with an int index, both assigned later through the public fields or
 * the private setters.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PeriodSelection {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPeriodEntity period;
    public int index;

    static {
        Paladin.record(4857184986411368415L);
    }

    public PeriodSelection() {
        // A fresh instance has index -1 rather than the int default 0, and period stays null.
        this.index = -1;
    }

    private RetailPeriodEntity getPeriod() {
        return this.period;
    }

    private void setPeriod(RetailPeriodEntity retailPeriodEntity) {
        this.period = retailPeriodEntity;
    }

    private int getIndex() {
        return this.index;
    }

    private void setIndex(int i) {
        this.index = i;
    }
}
