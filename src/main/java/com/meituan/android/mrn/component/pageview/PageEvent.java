/*
 * Carries a named event and an optional parameter map from an MRNPageView to JS. create builds the
 * event and binds it to a view tag, and dispatch later hands tag, name and params to the
 * RCTEventEmitter.
 */
package com.meituan.android.mrn.component.pageview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.paladin.Paladin;

public final class PageEvent extends Event<PageEvent> {

    static {
        Paladin.record(344233019804503366L);
    }

    public String eventName;

    public WritableMap eventParams;

    private PageEvent(String eventName, WritableMap eventParams) {
        this.eventName = eventName;
        this.eventParams = eventParams;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventParams);
    }

    /**
     * The constructor is private, so this is the only way to build one, and init is what sets the
     * view tag that dispatch reads.
     */
    public static PageEvent create(int viewTag, @NonNull String event, @Nullable WritableMap params) {
        PageEvent e = new PageEvent(event, params);
        e.init(viewTag);
        return e;
    }
}
