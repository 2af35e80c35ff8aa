/*
 * Plain holder with one public mutable name field and no methods of its own.
 */
package com.sankuai.wme.decoration.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DecorationItem {
    static {
        Paladin.record(-3117456262422690379L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
}
