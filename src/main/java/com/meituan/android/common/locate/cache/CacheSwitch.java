/*
 * Holds a process-wide volatile on/off flag, off by default, which any thread can set and read
 * without locking.
 */
package com.meituan.android.common.locate.cache;

import com.meituan.android.paladin.Paladin;

public class CacheSwitch {

    static {
        Paladin.record(-6473438550625726457L);
    }

    public static volatile boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        CacheSwitch.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
