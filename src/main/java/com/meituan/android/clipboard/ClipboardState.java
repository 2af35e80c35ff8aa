/*
 * Holds a process-wide clipboard on/off flag, read through isEnabled and changed only by the
 * private enable and disable.
 */
package com.meituan.android.clipboard;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ClipboardState {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so a write on one thread is seen by readers on other threads without locking; it
     * starts false.
     */
    public static volatile boolean enabled;

    static {
        Paladin.record(-6680210579415097821L);
    }

    private static void enable() {
        enabled = true;
    }

    private static void disable() {
        enabled = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
