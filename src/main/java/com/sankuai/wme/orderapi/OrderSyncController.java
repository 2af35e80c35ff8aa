package com.sankuai.wme.orderapi;

/**
 * Holds the live order sync switch from the waimaie_thread_manager_config Horn key. HornManager
 * restores it from SP at start and sets it on every Horn callback.
 */
public final class OrderSyncController {

    private static final OrderSyncController instance = new OrderSyncController();

    public volatile boolean syncEnabled;

    public static OrderSyncController getInstance() {
        return instance;
    }

    public void setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
    }
}
