/*
 * Pooled view events that report page container stages (entering, leaving and overlay clicks) to
 * the script side. Callers get an instance from obtain, which reuses a pooled object when one is
 * free and otherwise allocates one; either way it rewrites the tag and type. The type selects the
 * event name through nameOf and feeds the coalescing key. dispatch sends that name with an empty
 * data map through the emitter, under the emitter's own page id.
 */
package com.meituan.msc.mmpviews.pagecontainer;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.events.ViewEvent;

public final class PageContainerEvent extends ViewEvent<PageContainerEvent> {
    public static final int EVENT_BEFORE_ENTER = 1;
    public static final int EVENT_ENTER = 2;
    public static final int EVENT_AFTER_ENTER = 3;
    public static final int EVENT_BEFORE_LEAVE = 4;
    public static final int EVENT_LEAVE = 5;
    public static final int EVENT_AFTER_LEAVE = 6;
    public static final int EVENT_CLICK_OVERLAY = 7;

    static {
        Paladin.record(304109184380235998L);
    }

    /**
     * Thread-safe pool holding up to seven spare events; acquire returns null when it is empty,
     * and obtain handles that by allocating.
     */
    public static final Pools.SynchronizedPool<PageContainerEvent> POOL = new Pools.SynchronizedPool<>(7);

    public int type;

    public static PageContainerEvent obtain(int viewTag, int eventType, View view) {
        PageContainerEvent event = POOL.acquire();
        if (event == null) {
            event = new PageContainerEvent(viewTag, eventType, view);
        } else {
            // A recycled event still carries its previous view, tag and type, so all three are
            // overwritten before it is handed out again.
            event.setView(view);
        }
        event.setViewTag(viewTag);
        event.type = eventType;
        return event;
    }

    private PageContainerEvent(int viewTag, int eventType, View view) {
        super(viewTag, view);
        this.type = eventType;
    }

    @NonNull
    private static String nameOf(int type) {
        switch (type) {
            case EVENT_ENTER:
                return "onEnter";
            case EVENT_BEFORE_ENTER:
                return "onBeforeEnter";
            case EVENT_LEAVE:
                return "onLeave";
            case EVENT_BEFORE_LEAVE:
                return "onBeforeLeave";
            case EVENT_CLICK_OVERLAY:
                return "onClickOverlay";
            case EVENT_AFTER_ENTER:
                return "onAfterEnter";
            case EVENT_AFTER_LEAVE:
                return "onAfterLeave";
            default:
                // obtain accepts any type, but a type outside 1 to 7 makes getEventName and
                // dispatch throw here.
                throw new IllegalStateException("Invalid page container event: " + type);
        }
    }

    @Override
    public final String getEventName() {
        return nameOf(type);
    }

    @Override
    public final short getCoalescingKey() {
        // Different types on the same base give different keys, for example type 2 on base 10
        // gives 12; the sum is then narrowed to short.
        return (short) (type + getCoalescingBase());
    }

    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(rctEventEmitter.getPageId(), viewTag,
                getEventName(), getEventData(), getView());
    }

    @Override
    public final WritableMap getEventData() {
        WritableMap map = Arguments.createMap();
        return map;
    }
}
