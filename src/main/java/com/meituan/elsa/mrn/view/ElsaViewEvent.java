/*
 * A React Native UI event carrying an ElsaEventType and an optional map of data. obtain is the
 * only way to create one: it builds the event and binds it to a view tag. dispatch sends the tag,
 * the JS name from the event type, and the data to the JS event emitter. Coalescing is turned off,
 * so every event reaches JS.
 */
package com.meituan.elsa.mrn.view;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ElsaViewEvent extends Event<ElsaViewEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ElsaEventType eventType;
    public WritableMap eventData;

    static {
        Paladin.record(6926875809821450099L);
    }

    private ElsaViewEvent(ElsaEventType eventType, WritableMap eventData) {
        Object[] os = {eventType, eventData};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        // If the patch proxy takes this constructor, the two fields keep their defaults of null.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "75ae79f70ebf0368aaec8bc6dd19f17d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "75ae79f70ebf0368aaec8bc6dd19f17d");
            return;
        }
        this.eventType = eventType;
        this.eventData = eventData;
    }

    /**
     * eventData may be null and is then passed unchanged to JS in dispatch.
     */
    public static ElsaViewEvent obtain(
            int viewTag,
            ElsaEventType eventType,
            @Nullable WritableMap eventData) {
        Object[] os = {new Integer(viewTag), eventType, eventData};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "4ad05f8f2cf5f5af179affc952d94719",
                4611686018427387904L)) {
            return (ElsaViewEvent) PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true,
                    "4ad05f8f2cf5f5af179affc952d94719");
        }
        ElsaViewEvent event = new ElsaViewEvent(eventType, eventData);
        // init binds the event to the view tag; dispatch later reads it back through getViewTag.
        event.init(viewTag);
        return event;
    }

    @Override
    public final String getEventName() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "509889432faeebd66e000c3ea5107338",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "509889432faeebd66e000c3ea5107338");
        }
        // The JS event name comes entirely from the event type, so two events of the same type
        // share a name.
        return eventType.getJSEventName();
    }

    @Override
    public final boolean canCoalesce() {
        return false;
    }

    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
        Object[] os = {rctEventEmitter};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "43c2706d72ba1f822cc06083a57c7389",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "43c2706d72ba1f822cc06083a57c7389");
            return;
        }
        // Emits to the view that produced the event, using the same name getEventName returns.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventData);
    }
}
