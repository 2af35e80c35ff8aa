/*
 * Carries one blur-view event from native code to JS. obtain creates the event and binds it to a
 * view id, and dispatch later hands that id, the event type's JS name and the payload to the
 * RCTEventEmitter.
 */
package com.meituan.android.mrn.component.realtimeblurview;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.paladin.Paladin;

public final class RealTimeBlurViewEvent extends Event<RealTimeBlurViewEvent> {
    public RealTimeBlurViewEventType eventType;
    public WritableMap payload;

    private RealTimeBlurViewEvent(RealTimeBlurViewEventType type, WritableMap payload) {
        this.eventType = type;
        this.payload = payload;
    }

    @Override
    public final String getEventName() {
        return this.eventType.getJSEventName();
    }

    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(this.getViewTag(), this.getEventName(), this.payload);
    }

    /**
     * Allocates a fresh event on every call, and the payload may be null. init must run here so
     * that getViewTag in dispatch returns viewId.
     */
    public static RealTimeBlurViewEvent obtain(int viewId, RealTimeBlurViewEventType eventType, @Nullable WritableMap payload) {
        RealTimeBlurViewEvent event = new RealTimeBlurViewEvent(eventType, payload);
        event.init(viewId);
        return event;
    }

    static {
        Paladin.record(3936324758767074000L);
    }
}
