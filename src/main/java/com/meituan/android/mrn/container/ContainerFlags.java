/*
 * Holds one mutable enabled flag, false until set, and records a Paladin entry when the class
 * loads.
 */
package com.meituan.android.mrn.container;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ContainerFlags {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enabled;

    static {
        Paladin.record(-4392294449858262512L);
    }

}
