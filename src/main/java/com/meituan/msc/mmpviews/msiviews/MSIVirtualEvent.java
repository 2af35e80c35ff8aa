/*
 * Carries a named event and its parameter map from a view to the event emitter, which receives it
 * under the emitter's page id.
 */
package com.meituan.msc.mmpviews.msiviews;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.events.ViewEvent;

public final class MSIVirtualEvent extends ViewEvent<MSIVirtualEvent> {
    static {
        Paladin.record(-1662395521942854781L);
    }

    public String eventName;
    /**
     * Holds the same id passed to the superclass, and dispatch uses it as the target view tag.
     */
    public int viewTag;
    public WritableMap params;

    public MSIVirtualEvent(String eventName, int viewId, WritableMap params, View cacheView) {
        super(viewId, cacheView);
        this.eventName = eventName;
        this.viewTag = viewId;
        this.params = params;
    }

    @Override
    public boolean canCoalesce() {
        // Every instance reports false, whatever its name or target, so none is offered for
        // merging with an earlier event.
        return false;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        // The page id comes from the emitter rather than the event, and the cache view given at
        // construction is passed along with the params.
        rctEventEmitter.receiveEvent(rctEventEmitter.getPageId(), viewTag, eventName, params, getCacheView());
    }
}
