package com.meituan.msc.uimanager.events;

import com.meituan.msc.jse.bridge.MSCWritableArray;
import com.meituan.msc.jse.bridge.WritableMap;

/**
 * A touch on the view of viewTag (touchstart, touchmove, touchend, ...): the touch points as the
 * page sees them, and the event's data.
 */
public class TouchEvent extends Event<TouchEvent> {
    private final String eventName;
    private final MSCWritableArray touches;
    private final WritableMap eventData;

    public TouchEvent(int viewTag, String eventName, MSCWritableArray touches, WritableMap eventData) {
        super(viewTag);
        this.eventName = eventName;
        this.touches = touches;
        this.eventData = eventData;
    }

    @Override
    public String getEventType() {
        return eventName;
    }

    @Override
    public WritableMap getEventData() {
        return eventData;
    }

    public MSCWritableArray getTouches() {
        return touches;
    }
}
