package com.sankuai.meituan.health.control;

/**
 * Switches of the health (pharmacy) module. b2cTabEnabled lets HealthTopTabManagerHelper pick the
 * yiyao tab manager for special-category stores; nothing in the tree sets it, so it stays off.
 */
public final class HealthSwitchFlags {

    public static volatile boolean b2cTabEnabled = false;

    private HealthSwitchFlags() {
    }
}
