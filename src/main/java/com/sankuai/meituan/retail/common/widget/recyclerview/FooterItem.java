/*
 * Plain data item for a list footer holding the text to show; FooterItemViewBinder reads the
 * public text field directly, since the getter and setter are private.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class FooterItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2864406831563618772L);
    }

    public String text;

    public FooterItem() {
    }

    public FooterItem(String text) {
        this.text = text;
    }

    private String getText() {
        return text;
    }

    private void setText(String text) {
        this.text = text;
    }
}
