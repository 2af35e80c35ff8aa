/*
 * Holds one public mutable enabled flag, false until set.
 */
package com.meituan.msi;

import com.meituan.android.paladin.Paladin;

public final class MsiSwitches {
    public boolean enabled;

    static {
        Paladin.record(2383367435978733388L);
    }
}
