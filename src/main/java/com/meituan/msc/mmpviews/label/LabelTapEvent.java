/*
 * A view event named onLabelTap that carries the x and y offsets of a tap on a label. The creator
 * fills in the offsets with setOffset. dispatch then builds the payload through getEventData and
 * hands it to the RCTEventEmitter together with the emitter's page id and the event's view tag.
 * Each method first asks PatchProxy whether a patch replaces it; if one does, the patch's result
 * is returned and the body is skipped.
 */
package com.meituan.msc.mmpviews.label;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.events.ViewEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LabelTapEvent extends ViewEvent<LabelTapEvent> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1815745844766102702L);
    }

    /**
     * Both offsets are boxed and stay null until setOffset runs, while getEventData unboxes them,
     * so setOffset must be called before the event is dispatched.
     */
    public Double offsetX, offsetY;

    public LabelTapEvent(int viewId, View view) {
        super(viewId, view);
        if (PatchProxy.isSupport(new Object[]{viewId, view}, this, changeQuickRedirect, false, "4a0640bb962387f1d24067321d617f11", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{viewId, view}, this, changeQuickRedirect, false, "4a0640bb962387f1d24067321d617f11");
            return;
        }
    }

    /**
     * Returns this, so an event can be built and filled in one expression, for example new
     * LabelTapEvent(id, view).setOffset(12.0, 4.5).
     */
    public LabelTapEvent setOffset(double offsetX, double offsetY) {
        if (PatchProxy.isSupport(new Object[]{offsetX, offsetY}, this, changeQuickRedirect, false, "461a4ad2b0492ee19e7186a6078e78da", 4611686018427387904L)) {
            return (LabelTapEvent) PatchProxy.accessDispatch(new Object[]{offsetX, offsetY}, this, changeQuickRedirect, false, "461a4ad2b0492ee19e7186a6078e78da");
        }

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    @Override
    public final String getEventName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d62ba0465fb36f034bd8c0d474c7bed", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d62ba0465fb36f034bd8c0d474c7bed");
        }

        return "onLabelTap";
    }

    @Override
    public final WritableMap getEventData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e08ea4a45de3352ac60649fd2ab0081", 4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e08ea4a45de3352ac60649fd2ab0081");
        }

        WritableMap event = Arguments.createMap();
        event.putDouble("x", offsetX);
        event.putDouble("y", offsetY);
        // The index key is always present with an explicit null value, so receivers see the key
        // rather than a missing field.
        event.putNull("index");
        return event;
    }

    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
        if (PatchProxy.isSupport(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "355e4756b965a5a6ab75bce4c79b9f9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "355e4756b965a5a6ab75bce4c79b9f9d");
            return;
        }

        // Name, data and extra are all built at this moment, so the offsets set before dispatch
        // are the ones delivered.
        rctEventEmitter.receiveEvent(rctEventEmitter.getPageId(), this.viewTag, this.getEventName(), this.getEventData(), this.getEventExtra());
    }
}
