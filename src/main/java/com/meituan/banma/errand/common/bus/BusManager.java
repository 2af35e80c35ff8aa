package com.meituan.banma.errand.common.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The errand module's event bus (Otto): screens register while shown and receive the events the
 * models post, always on the main thread.
 */
public final class BusManager {

    private static final BusManager INSTANCE = new BusManager();

    private final Bus bus = new Bus(ThreadEnforcer.MAIN);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BusManager() {
    }

    public static BusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    /** Delivers the event to the registered subscribers, from any thread. */
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.post(event);
        } else {
            mainHandler.post(() -> bus.post(event));
        }
    }
}
