/*
 * Holds one choice for a single-choice label row: its display text, whether it is selected, and
 * its index, which the layout compares with child positions when clearing other selections. The
 * click handler changes these public fields in place.
 */
package com.sankuai.wme.baseui.flowlayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ChooseItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6971981218983786712L);
    }

    public String text;

    public int index;

    public boolean selected;

    public ChooseItem(String text, boolean selected, int index) {
        this.text = text;
        this.selected = selected;
        this.index = index;
    }

    private String getText() {
        return text;
    }

    private void setText(String text) {
        this.text = text;
    }

    private int getIndex() {
        return index;
    }

    private void setIndex(int index) {
        this.index = index;
    }

    private boolean isSelected() {
        return selected;
    }

    private void setSelected(boolean selected) {
        this.selected = selected;
    }
}
