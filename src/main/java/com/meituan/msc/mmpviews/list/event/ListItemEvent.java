package com.meituan.msc.mmpviews.list.event;

import android.support.v4.util.Pools;
import android.view.View;

/**
 * An event of a list container about one item: its name, the item's adapter position and the view
 * it happened on. Instances come from a small pool (obtain) and go back with recycle.
 */
public class ListItemEvent {
    private static final Pools.SynchronizedPool<ListItemEvent> POOL = new Pools.SynchronizedPool<>(8);

    public String eventName;
    /** Adapter position of the item; -1 when not known. */
    public int position = -1;
    public View targetView;

    public static ListItemEvent obtain() {
        ListItemEvent event = POOL.acquire();
        return event != null ? event : new ListItemEvent();
    }

    public static ListItemEvent obtain(String eventName, int position, View targetView) {
        ListItemEvent event = obtain();
        event.eventName = eventName;
        event.position = position;
        event.targetView = targetView;
        return event;
    }

    /** Clears the event and returns it to the pool; it must not be used afterwards. */
    public void recycle() {
        eventName = null;
        position = -1;
        targetView = null;
        POOL.release(this);
    }
}
