package com.sankuai.wme.data.polling;

/**
 * Polling state as the settings screen asks for it, answered by the registered IPolling adapter.
 */
public final class PollingManager {

    private static final PollingManager INSTANCE = new PollingManager();

    private PollingManager() {
    }

    public static PollingManager getInstance() {
        return INSTANCE;
    }

    /**
     * True while order polling and the alert volume are both normal.
     */
    public boolean isPolling() {
        return PollingSettings.getPolling().isPollingNormal();
    }

    /**
     * True while the new-order sound can be heard: the alert volume is above zero.
     */
    public boolean isSoundEnabled() {
        return com.sankuai.wme.polling.PollingUtil.isVolumeNormal();
    }

    /**
     * URL of the self-in (new store) page. Nothing in these sources delivers it to the app, so
     * there is none and the caller's entry does nothing (not the original).
     */
    public static String getSelfInUrl() {
        return null;
    }
}
