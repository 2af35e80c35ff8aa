package com.sankuai.wme.orderapi.bean.common;

import com.sankuai.wme.utils.AppLogger;

/**
 * Server gray switch of the bluetooth printer feature, set from the bluetooth bit of each poll's
 * signalGray.
 */
public final class BluetoothGrayManager {
    public static final String TAG = "BluetoothGrayManager";
    private static final BluetoothGrayManager INSTANCE = new BluetoothGrayManager();

    public boolean enabled = true;

    public static BluetoothGrayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only real transitions are logged.
     */
    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        AppLogger.logInfo(TAG, "setEnabled:" + enabled);
        this.enabled = enabled;
    }
}
