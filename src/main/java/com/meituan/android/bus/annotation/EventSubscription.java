/*
 * Holds one subscription's key, event type and thread mode in public, mutable fields. The
 * constructor is private, so only code inside this class can create instances.
 */
package com.meituan.android.bus.annotation;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EventSubscription {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String key;
    /**
     * Raw Class type, so any event class can be stored here without a compile-time check.
     */
    public Class eventType;
    public ThreadMode threadMode;

    static {
        Paladin.record(6100822333856653213L);
    }

    /**
     * Unless a patch takes over, stores the three arguments exactly as given, with no null checks.
     */
    private EventSubscription(String key, Class eventType, ThreadMode threadMode){
        Object[] args = {key, eventType, threadMode};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hot-patch hook: a loaded patch replaces this constructor body
        if (PatchProxy.isSupport(args, this, redirect, false, "29733865f3e89d424a824bd0b30b6ed5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "29733865f3e89d424a824bd0b30b6ed5");
            return;
        }
        this.key = key;
        this.eventType = eventType;
        this.threadMode = threadMode;

    }
}
