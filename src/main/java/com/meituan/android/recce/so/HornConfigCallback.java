/*
 * Connects the asynchronous config fetch to RecceSoConfigManager by applying the delivered object
 * as a RecceSoHornConfig.
 */
package com.meituan.android.recce.so;

import com.meituan.android.recce.offline.ResultCallback;

public final class HornConfigCallback implements ResultCallback {
    public final RecceSoConfigManager manager;

    public HornConfigCallback(RecceSoConfigManager manager) {
        this.manager = manager;
    }

    private static ResultCallback create(RecceSoConfigManager manager) {
        return new HornConfigCallback(manager);
    }

    @Override
    public final void onReady(Object data) {
        // The cast expects a RecceSoHornConfig; any other object type throws ClassCastException.
        RecceSoConfigManager.applyConfig(this.manager, (RecceSoHornConfig) data);
    }
}
