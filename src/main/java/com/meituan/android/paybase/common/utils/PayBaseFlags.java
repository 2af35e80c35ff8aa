/*
 * Holds one static boolean flag that is false after class initialization. The setter is private,
 * but the field itself is public and can be written directly.
 */
package com.meituan.android.paybase.common.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PayBaseFlags {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean enabled;
    static {
        Paladin.record(-4815599606300291664L);
        enabled = false;
    }

    private static void setEnabled(boolean enabled) {
        PayBaseFlags.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
