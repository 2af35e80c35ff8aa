/*
 * Holds a clean switch (off by default) and a threshold (70 by default) as public mutable fields;
 * the two-argument constructor and both getters are private, so only this class can use them.
 */
package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;

public final class CleanPolicy {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final boolean DEFAULT_ENABLED = false;

    public static final int DEFAULT_THRESHOLD = 70;

    public boolean enabled = DEFAULT_ENABLED;

    public int threshold = DEFAULT_THRESHOLD;

    public CleanPolicy() {
    }

    private CleanPolicy(boolean enabled, int threshold) {
        this.enabled = enabled;
        this.threshold = threshold;
    }

    private boolean isEnabled() {
        return enabled;
    }

    private int getThreshold() {
        return threshold;
    }
}
