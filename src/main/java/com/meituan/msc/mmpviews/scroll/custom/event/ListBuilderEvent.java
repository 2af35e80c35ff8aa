package com.meituan.msc.mmpviews.scroll.custom.event;

import android.view.View;

import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.ViewEvent;

/**
 * Tells the page that the custom scroll view built an item for a position or disposed of it. The
 * event goes to the item builder's node and carries the item's position as "index".
 */
public final class ListBuilderEvent extends ViewEvent<ListBuilderEvent> {

    /** What happened to the item, with the name the page binds it under. */
    public enum EventType {
        ITEM_BUILD("onItemBuild"),
        ITEM_DISPOSE("onItemDispose");

        private final String jsEventName;

        EventType(String jsEventName) {
            this.jsEventName = jsEventName;
        }

        public String getJSEventName() {
            return jsEventName;
        }
    }

    public final EventType eventType;
    public final int position;

    private ListBuilderEvent(int viewTag, EventType eventType, int position, View view) {
        super(viewTag, view);
        this.eventType = eventType;
        this.position = position;
    }

    public static ListBuilderEvent create(int viewTag, EventType eventType, int position, View view) {
        return new ListBuilderEvent(viewTag, eventType, position, view);
    }

    /** Every build and dispose counts, so none is merged into a later one. */
    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    public String getEventName() {
        return eventType.getJSEventName();
    }

    @Override
    public WritableMap getEventData() {
        WritableMap eventData = Arguments.createMap();
        eventData.putInt("index", position);
        return eventData;
    }
}
