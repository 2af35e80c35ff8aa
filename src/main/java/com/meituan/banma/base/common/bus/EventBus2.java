/*
 * Wraps one Otto Bus so that posts from any thread reach subscribers on the main thread, while
 * register and unregister act on the bus directly.
 */
package com.meituan.banma.base.common.bus;

import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.ThreadManager2;
import com.meituan.robust.ChangeQuickRedirect;

public final class EventBus2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public com.squareup.otto.Bus bus = new com.squareup.otto.Bus();

    static {
        Paladin.record(-2981420193408394545L);
    }

    /**
     * Static accessor that the anonymous Runnable below uses to reach this instance's bus.
     */
    public static com.squareup.otto.Bus getBus(EventBus2 eventBus2) {
        return eventBus2.bus;
    }

    private void register(Object obj) {
        this.bus.register(obj);
    }

    private void unregister(Object obj) {
        this.bus.unregister(obj);
    }

    public final void post(final Object obj) {
        // Events are always delivered on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.bus.post(obj);
        } else {
            ThreadManager2.postToMain(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void run() {
                    EventBus2.getBus(EventBus2.this).post(obj);
                }
            });
        }
    }
}
