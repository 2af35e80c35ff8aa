/*
 * Pairs a text label with an integer count; both are set by the only constructor and stay public
 * and mutable afterwards.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LabelCount {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3851399337777903277L);
    }

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public String label;

    public int count;

}
