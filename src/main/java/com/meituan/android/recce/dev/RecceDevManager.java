/*
 * Process-wide holder for an optional RecceDevModule, created lazily through a nested holder
 * class; dev features count as enabled only when a module is attached and reports itself enabled.
 */
package com.meituan.android.recce.dev;

import com.meituan.android.paladin.Paladin;

public final class RecceDevManager {
    static {
        Paladin.record(7669088955406882770L);
    }

    public static RecceDevManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        public static RecceDevManager INSTANCE = new RecceDevManager();
    }

    public RecceDevModule module;

    private void setModule(RecceDevModule module) {
        this.module = module;
    }

    private RecceDevModule getModule() {
        return module;
    }

    /**
     * A null module yields false, so callers can query this before any module is set.
     */
    public final boolean isEnabled() {
        return module != null && module.isDevEnabled();
    }
}
