/*
 * Holds two public boolean flags, set by a private constructor, so instances can only be built
 * inside this class.
 */
package com.meituan.msi.api.setting;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class SettingFlags {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6923483438151729574L);
    }

    public boolean firstFlag;

    public boolean secondFlag;

    private SettingFlags(boolean first, boolean second) {
        this.firstFlag = first;
        this.secondFlag = second;
    }

}
