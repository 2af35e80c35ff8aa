/*
 * Tests a value against an upper bound as a Candidate and returns the supplied error message as
 * its title; the outcome is fixed at construction, since setSelected does nothing.
 */
package com.sankuai.meituan.retail.presenter.checker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.util.checker.Candidate;

public final class RangeChecker implements Candidate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public double maximum;
    public String errorMessage;
    public double value;

    static {
        Paladin.record(-8907839643983356560L);
    }

    public RangeChecker(double d, double d2, String str) {
        this.value = d;
        this.maximum = d2;
        this.errorMessage = str;
    }

    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public String getTitle() {
        return this.errorMessage;
    }

    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public boolean isSelected() {
        // The bound is strict: a value of 99.5 with maximum 100 gives true, 100 with 100 gives
        // false, and a NaN on either side gives false.
        return this.value < this.maximum;
    }

    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public void setSelected(boolean z) {
    }
}
