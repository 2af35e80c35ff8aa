/*
 * Turns a radio view's change into an event. It is built from an int and the source view and
 * carries a string value. When dispatched, it gives the emitter the page id, the view tag, the
 * fixed name "onChange", a map holding that value, and the event extra. Each method first asks
 * PatchProxy whether a replacement is registered for it; if so, it returns that result instead of
 * running its own body.
 */
package com.meituan.msc.mmpviews.radio;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.events.ViewEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RadioChangeEvent extends ViewEvent<RadioChangeEvent> {
    /**
     * Static, so one redirect is shared by all instances; each method passes it to
     * PatchProxy.isSupport along with its own arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public, but within this class it is assigned only through setValue; getEventData reads it
     * when dispatch asks for the payload.
     */
    public String value;

    static {
        Paladin.record(3145588559237093088L);
    }

    public RadioChangeEvent(int i, View view) {
        super(i, view);
        Object[] objArr = {new Integer(i), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c86e322607c93307edf3f3aad6ec4978", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c86e322607c93307edf3f3aad6ec4978");
            return;
        }
    }

    /**
     * Returns this so the assignment can be chained after construction.
     */
    private RadioChangeEvent setValue(String str) {
        this.value = str;
        return this;
    }

    @Override
    public final String getEventName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27435f94877127176f631504e54669c4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27435f94877127176f631504e54669c4");
        }
        return "onChange";
    }

    @Override
    public final void dispatch(RCTEventEmitter rCTEventEmitter) {
        Object[] objArr = {rCTEventEmitter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "894e835179abad20076308c19f4667e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "894e835179abad20076308c19f4667e0");
            return;
        }
        // The page id is read from the emitter rather than stored on the event.
        rCTEventEmitter.receiveEvent(rCTEventEmitter.getPageId(), viewTag, getEventName(), getEventData(), getEventExtra());
    }

    @Override
    public final WritableMap getEventData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c9527a05c291aa11b6d29a538cf2bdb", 4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c9527a05c291aa11b6d29a538cf2bdb");
        }
        // The map is filled when getEventData is called, so it holds whatever value is set at
        // dispatch time.
        WritableMap createMap = Arguments.createMap();
        createMap.putString("value", this.value);
        return createMap;
    }
}
