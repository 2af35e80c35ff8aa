/*
 * Runs on a background thread started by DyConfigManager and applies Horn's locally cached value
 * for the config key; an empty or null cache leaves the current config untouched.
 */
package com.meituan.android.pin.dydx.horn;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;

public final class ConfigLoadTask implements Runnable {

    private final DyConfigManager manager;

    public ConfigLoadTask(DyConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        String cacheValue = Horn.accessCache(DyConfigManager.CONFIG_KEY);
        if (!TextUtils.isEmpty(cacheValue)) {
            manager.updateConfig(cacheValue, false);
        }
    }
}
