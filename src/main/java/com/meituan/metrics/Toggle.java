/*
 * Holds a named on/off switch that starts disabled; the name is fixed at construction, and the
 * flag can be read and set at any time.
 */
package com.meituan.metrics;

import com.meituan.robust.ChangeQuickRedirect;

public
class Toggle {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String name;

    public Toggle(String name) {
        this.name = name;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * This field is public and not final, so a direct write skips setEnabled.
     */
    public boolean enabled = false;

    private 
    boolean readEnabled() {
        return this.enabled;
    }

    private String getName() {
        return this.name;
    }
}
