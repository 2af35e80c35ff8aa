/*
 * Plain mutable holder pairing a tag's text with a text size and a text color; the constructor
 * stores all three values exactly as given, without checks.
 */
package com.sankuai.meituan.retail.product.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TagLabel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String text;
    public int textSize;
    public int textColor;

    static {
        Paladin.record(8931936674647495441L);
    }

    public TagLabel(String text, int textSize, int textColor) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
    }
}
