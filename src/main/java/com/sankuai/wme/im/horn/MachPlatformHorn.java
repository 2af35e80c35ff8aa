/*
 * Persists one boolean switch in shared preferences, with no patch dispatch in its methods. The
 * getter reads the value once, defaulting to false, and caches it in a static field. The setter
 * writes only to storage, so the getter sees a new value only after the cached field is reset to
 * null.
 */
package com.sankuai.wme.im.horn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sp.SpManager;

public final class MachPlatformHorn {
    public static final String machPlatformContainerKey = "key_mach_platform_container_horn";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Boolean machPlatformContainer = null;

    static {
        Paladin.record(-250009519835640771L);
    }

    public static boolean getMachPlatformContainer() {
        if (machPlatformContainer == null) {
            machPlatformContainer = SpManager.getSharedPreferences().getBoolean(machPlatformContainerKey, false);
        }
        return machPlatformContainer;
    }

    /**
     * Does not update machPlatformContainer, so an earlier cached value still wins.
     */
    public static void setMachPlatformContainer(boolean flag) {
        SpManager.getSharedPreferences().putBoolean(machPlatformContainerKey, flag);
    }
}
