package com.sankuai.meituan.retail.config;

/**
 * Switches of the retail product edit screen. No Horn key for the save check is known in this
 * project, so the check stays on.
 */
public final class RetailConfig {

    private RetailConfig() {
    }

    /**
     * Whether the field checks run before a product is saved.
     */
    public static boolean isSaveCheckEnabled() {
        return true;
    }
}
