package com.meituan.msc.mmpviews.lazyload.event;

import android.support.v4.util.Pools;
import android.view.View;

import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.events.ViewEvent;

/**
 * Scroll event of a list (lazy-load or custom scroll view) sent to the page: a scroll, or the
 * list reaching its upper or lower edge. Positions and sizes go out in dp. Instances are pooled
 * and reused through obtain and onDispose.
 */
public final class LazyLoadEvent extends ViewEvent<LazyLoadEvent> {

    /** The kinds of list event, each with the name the page binds it under. */
    public enum MListEventType {
        ON_SCROLL("onScroll"),
        SCROLL_TO_UPPER("onScrolltoupper"),
        SCROLL_TO_LOWER("onScrolltolower");

        private final String jsEventName;

        MListEventType(String jsEventName) {
            this.jsEventName = jsEventName;
        }

        public String getJSEventName() {
            return jsEventName;
        }
    }

    private static final Pools.SynchronizedPool<LazyLoadEvent> POOL = new Pools.SynchronizedPool<>(3);

    public MListEventType eventType;
    public int scrollX;
    public int scrollY;
    public float velocityX;
    public float velocityY;
    public int width;
    public int height;

    private LazyLoadEvent() {
    }

    public static LazyLoadEvent obtain(int viewTag, MListEventType eventType, int scrollX, int scrollY,
                                       float velocityX, float velocityY, int width, int height, View view) {
        LazyLoadEvent event = POOL.acquire();
        if (event == null) {
            event = new LazyLoadEvent();
        }
        event.init(viewTag);
        event.setView(view);
        event.eventType = eventType;
        event.scrollX = scrollX;
        event.scrollY = scrollY;
        event.velocityX = velocityX;
        event.velocityY = velocityY;
        event.width = width;
        event.height = height;
        return event;
    }

    public static LazyLoadEvent create(int viewTag, MListEventType eventType, int scrollX, int scrollY,
                                       float velocityX, float velocityY, int width, int height, View view) {
        return obtain(viewTag, eventType, scrollX, scrollY, velocityX, velocityY, width, height, view);
    }

    @Override
    public void onDispose() {
        setView(null);
        POOL.release(this);
    }

    /** Scrolls of one list coalesce; edge events keep a key of their own per kind. */
    @Override
    public short getCoalescingKey() {
        return (short) (eventType.ordinal() + getCoalescingOffset());
    }

    @Override
    public String getEventName() {
        return eventType.getJSEventName();
    }

    @Override
    public WritableMap getEventData() {
        WritableMap eventData = Arguments.createMap();
        eventData.putDouble("scrollLeft", DensityUtil2.toDipFromPixel(scrollX));
        eventData.putDouble("scrollTop", DensityUtil2.toDipFromPixel(scrollY));
        eventData.putDouble("velocityX", velocityX);
        eventData.putDouble("velocityY", velocityY);
        eventData.putDouble("width", DensityUtil2.toDipFromPixel(width));
        eventData.putDouble("height", DensityUtil2.toDipFromPixel(height));
        return eventData;
    }
}
