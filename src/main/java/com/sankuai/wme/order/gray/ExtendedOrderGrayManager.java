package com.sankuai.wme.order.gray;

import com.sankuai.wme.utils.AppLogger;

/**
 * Server gray switch of the extended order feature, set from the extended bit of each poll's
 * signalGray.
 */
public final class ExtendedOrderGrayManager {
    public static final String TAG = "ExtendedOrderGrayManager";
    private static final ExtendedOrderGrayManager INSTANCE = new ExtendedOrderGrayManager();

    public boolean enabled;

    public static ExtendedOrderGrayManager getInstance() {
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
