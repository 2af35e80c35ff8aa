/*
 * Carries a boolean "onChange" event for a view, such as the new checked state sent by MSCSwitch.
 * The constructor stores the flag. getEventData puts it into a new map under "value". dispatch
 * passes the emitter's page id, the view tag, the event name, that map and the extra data to the
 * RCTEventEmitter in one call.
 */
package com.meituan.msc.mmpviews.switcher;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.events.ViewEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BooleanChangeEvent extends ViewEvent<BooleanChangeEvent> {

    /**
     * Hot-patch hook: each method asks PatchProxy whether a replacement is registered and, if so,
     * forwards the call and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean value;

    static {
        Paladin.record(-2082076568977807563L);
    }

    public BooleanChangeEvent(int viewTag, boolean value, View view) {
        super(viewTag, view);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because PatchProxy takes its
        // arguments as an Object array. When a replacement runs, the field is not set here.
        if (PatchProxy.isSupport(new Object[]{viewTag, Byte.valueOf((byte) (value ? 1 : 0)), view}, this, changeQuickRedirect, false, "81fb1a08bcaec13cac68dd163d44674c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{viewTag, Byte.valueOf((byte) (value ? 1 : 0)), view}, this, changeQuickRedirect, false, "81fb1a08bcaec13cac68dd163d44674c");
            return;
        }
        this.value = value;
    }

    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
        if (PatchProxy.isSupport(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "7afc4beff373ac6d080eb217b2e6f05c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "7afc4beff373ac6d080eb217b2e6f05c");
            return;
        }
        rctEventEmitter.receiveEvent(rctEventEmitter.getPageId(), viewTag, getEventName(), getEventData(), getEventExtra());
    }

    @Override
    public final String getEventName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2aa8916132f37be55b3a1350cf58631", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2aa8916132f37be55b3a1350cf58631");
        }
        return "onChange";
    }

    @Override
    public final WritableMap getEventData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4de4f2f1a5075a7f9b690e1d751c597d", 4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4de4f2f1a5075a7f9b690e1d751c597d");
        }
        WritableMap eventData = Arguments.createMap();
        // Example: a tap that turns a switch on yields the map {value: true}.
        eventData.putBoolean("value", value);
        return eventData;
    }
}
