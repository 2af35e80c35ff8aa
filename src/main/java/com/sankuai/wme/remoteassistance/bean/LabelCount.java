/*
 * Plain holder pairing a text label with an integer count; it has no behaviour of its own.
 */
package com.sankuai.wme.remoteassistance.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LabelCount {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2450150749940095664L);
    }

    public String label;
    public int count;

}
