/*
 * Menu item type with no fields beyond the patch hook; only its type sets it apart from other
 * MenuItem2 entries.
 */
package com.meituan.android.widget.menu;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MenuSeparator implements MenuItem2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2379041387922272874L);
    }
}
