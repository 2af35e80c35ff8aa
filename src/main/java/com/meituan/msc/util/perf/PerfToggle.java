/*
 * Holds an on/off flag in an AtomicBoolean so reads and writes are seen across threads.
 */
package com.meituan.msc.util.perf;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PerfToggle {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5444335115378486829L);
    }

    /**
     * new AtomicBoolean() starts false, so the toggle stays off until enable sets it.
     */
    public final AtomicBoolean enabled = new AtomicBoolean();

    private void enable() {
        enabled.getAndSet(true);
    }

    private void disable() {
        enabled.getAndSet(false);
    }

    private boolean isEnabled() {
        return enabled.get();
    }


}
