package com.meituan.msc.mmpviews.swiper.event;

import android.view.View;

import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.Event;

/**
 * Event of a swiper whose page changed; its data holds the new page index under "current".
 */
public class SwiperEvent extends Event<SwiperEvent> {
    public final String eventName;
    public final int current;

    public SwiperEvent(int viewTag, View view, String eventName, int current) {
        super(viewTag, view);
        this.eventName = eventName;
        this.current = current;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public WritableMap getEventData() {
        WritableMap data = Arguments.createMap();
        data.putInt("current", current);
        return data;
    }
}
