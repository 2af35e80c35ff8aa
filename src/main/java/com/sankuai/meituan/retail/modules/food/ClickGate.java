/*
 * Holds one process-wide static flag that starts false and can only be switched on from outside
 * through enable(); the other accessors are private.
 */
package com.sankuai.meituan.retail.modules.food;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ClickGate {
    public static boolean enabled;
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1955979706336520638L);
        enabled = false;
    }

    private static void disable() {
        enabled = false;
    }

    public static void enable() {
        enabled = true;
    }

    private static boolean isEnabled(){
        return enabled;
    }
}
