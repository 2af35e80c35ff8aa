/*
 * Forwards Horn change notifications for the dynamic config to DyConfigManager: on a successful
 * result it parses and stores the data, then records the registration time.
 */
package com.meituan.android.pin.dydx.horn;

import com.meituan.android.common.horn.HornCallback;

public final class ConfigChangeCallback implements HornCallback {

    private final DyConfigManager manager;

    public ConfigChangeCallback(DyConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onChanged(boolean result, String data) {
        if (result) {
            manager.updateConfig(data, true);
            manager.saveRegisterTime();
        }
    }
}
