package com.meituan.android.bus;

/**
 * Entry point for posting to and subscribing on the process-wide {@link EventBus}.
 */
public final class BusManager {

    private static final BusManager INSTANCE = new BusManager();

    private BusManager() {
    }

    public static BusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus.getInstance().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getInstance().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getInstance().post(event);
    }
}
