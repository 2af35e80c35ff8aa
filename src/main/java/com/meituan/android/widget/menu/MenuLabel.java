/*
 * Menu item holding one label string in a public field; its accessors are private, so other
 * classes use the field directly.
 */
package com.meituan.android.widget.menu;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MenuLabel implements MenuItem2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String label;

    static {
        Paladin.record(2349916678246527486L);
    }

    private String getLabel() {
        return this.label;
    }

    private void setLabel(String label) {
        this.label = label;
    }
}
