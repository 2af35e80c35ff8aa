/*
 * Carries an array-valued "onChange" event for a view. The array sits in value. It can be filled
 * from a JSONArray through setValue, which wraps it in an MSCReadableArray. getEventData puts the
 * array into a new map under the key "value". dispatch passes the emitter's page id, the view tag,
 * the event name, that map and the extra data to the RCTEventEmitter in one call.
 */
package com.meituan.msc.mmpviews.switcher;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.MSCReadableArray;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.events.ViewEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;

public final class ArrayChangeEvent extends ViewEvent<ArrayChangeEvent> {

    /**
     * Hot-patch hook: each method first asks PatchProxy whether a replacement is registered for it
     * and, if one is, forwards its arguments there instead of using its own result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Payload sent under "value"; null until setValue or a caller assigns it.
     */
    public ReadableArray value;

    static {
        Paladin.record(-3930766241212246303L);
    }

    public ArrayChangeEvent(int viewTag, View view) {
        super(viewTag, view);
        if (PatchProxy.isSupport(new Object[]{viewTag, view}, this, changeQuickRedirect, false, "0d8a58f36f1baa037b7478f5982eec56", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{viewTag, view}, this, changeQuickRedirect, false, "0d8a58f36f1baa037b7478f5982eec56");
        }
    }

    private ArrayChangeEvent setValue(JSONArray value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "1d26026779c498b2464657e9647b28f1", 4611686018427387904L)) {
            return (ArrayChangeEvent) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "1d26026779c498b2464657e9647b28f1");
        }
        // Wraps the JSON array in a bridge array so it can be put into a WritableMap, and returns
        // this so the call can be chained after the constructor.
        this.value = new MSCReadableArray(value);
        return this;
    }

    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
        if (PatchProxy.isSupport(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "3e076405340f8eba1942aac6ad5bcd9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "3e076405340f8eba1942aac6ad5bcd9f");
            return;
        }
        // Event data is built fresh by getEventData on every dispatch, so a change to value before
        // dispatch is what gets sent.
        rctEventEmitter.receiveEvent(rctEventEmitter.getPageId(), viewTag, getEventName(), getEventData(), getEventExtra());
    }

    @Override
    public final String getEventName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc6881f1f8cd5815dba632a1c2560b5f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc6881f1f8cd5815dba632a1c2560b5f");
        }
        // Both change event classes in this package report the same name, "onChange".
        return "onChange";
    }

    @Override
    public final WritableMap getEventData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b9298d3958b0873ca741f8bd3a676c6", 4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b9298d3958b0873ca741f8bd3a676c6");
        }
        // A new map is made on each call and holds the array under "value", the same key the
        // boolean event uses.
        WritableMap eventData = Arguments.createMap();
        eventData.putArray("value", value);
        return eventData;
    }
}
