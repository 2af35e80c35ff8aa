/*
 * Holds a single boolean, enabled, which starts false; unlike the neighbouring beans it carries no
 * SerializedName annotation.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EnabledFlag {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-49292661121494493L);
    }

    public boolean enabled;
}
