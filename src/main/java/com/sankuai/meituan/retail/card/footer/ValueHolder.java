/*
 * Wraps one mutable String so code can hold a text value and replace it through a shared
 * reference.
 */
package com.sankuai.meituan.retail.card.footer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ValueHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;

    static {
        Paladin.record(-6051612485668307784L);
    }

    public ValueHolder(String text) {
        this.text = text;
    }
}
