/*
 * Pooled refresher events that carry a vertical offset, with one class covering four kinds chosen
 * by eventType. obtain takes an instance from a pool of three or builds one. dispatch sends it to
 * the emitter under the name matching its type, with the offset as "dy", and onDispose hands it
 * back to the pool. Because instances are reused, every field the constructor sets is also set
 * again in obtain's reuse branch.
 */
package com.meituan.msc.mmpviews.refresh;

import android.support.v4.util.Pools;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.events.ViewEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshEvent extends ViewEvent<RefreshEvent> {
    static {
        Paladin.record(-8306706796439029047L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Event kinds; getEventName maps each one to its event name and rejects any other value.
     */
    public static final int PULLING = 1;
    public static final int REFRESH = 2;
    public static final int RESTORE = 3;
    public static final int ABORT = 4;

    /**
     * Holds at most three idle events; it is synchronized so obtain and onDispose can run on
     * different threads.
     */
    public static final Pools.SynchronizedPool<RefreshEvent> POOL = new Pools.SynchronizedPool<>(3);

    public static RefreshEvent obtain(int id, View scrollView, int type, int offset, boolean inPixels) {
        // When PatchProxy reports a redirect for this method, the call is handed to it and the
        // body below is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[]{id, scrollView, type, offset, new Byte(inPixels ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e445e846b9f8aeb5f29fc1aea886100f", 4611686018427387904L)) {
            return (RefreshEvent) PatchProxy.accessDispatch(new Object[]{id, scrollView, type, offset, new Byte(inPixels ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e445e846b9f8aeb5f29fc1aea886100f");
        }
        RefreshEvent event = POOL.acquire();
        if (event == null) {
            event = new RefreshEvent(id, scrollView, type, offset, inPixels);
        } else {
            event.setView(scrollView);
            event.init(id);
            event.eventType = type;
            event.offset = offset;
            event.inPixels = inPixels;
        }
        return event;
    }

    /**
     * When true, offset is already in the units to report; otherwise getEventData converts it from
     * pixels to dip.
     */
    public boolean inPixels;
    public int offset;
    public int eventType;

    private RefreshEvent(int id, View scrollView, int type, int offset, boolean inPixels) {
        super(id, scrollView);
        if (PatchProxy.isSupport(new Object[]{id, scrollView, type, offset, new Byte(inPixels ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "478668ec6b5e28151a3d6d5e2400a3b1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{id, scrollView, type, offset, new Byte(inPixels ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "478668ec6b5e28151a3d6d5e2400a3b1");
            return;
        }
        this.inPixels = inPixels;
        this.eventType = type;
        this.offset = offset;
    }

    @Override
    public final void onDispose() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bc593313e5592b72ba5217e284c298c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bc593313e5592b72ba5217e284c298c");
            return;
        }
        try {
            // A full pool drops the event; releasing an instance that is already in the pool
            // throws, and the error is logged instead of propagating.
            POOL.release(this);
        } catch (Throwable t) {
            ReporterLogger.error("[MPRefreshEvent@onDispose]", null, new Object[]{t});
        }
    }

    @Override
    public final short getCoalescingKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63eb1dc5d45daae7739e898f3612df23", 4611686018427387904L)) {
            return ((Short) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63eb1dc5d45daae7739e898f3612df23")).shortValue();
        }
        // The type is added to the base offset from the superclass, so for the same base the key
        // differs by kind; PULLING and REFRESH, for example, are one apart.
        return (short) (eventType + getCoalescingOffset());
    }

    @Override
    public final String getEventName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4118af504f3426d6abfafaf7aeea98db", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4118af504f3426d6abfafaf7aeea98db");
        }
        switch (eventType) {
            case PULLING:
                return "onRefresherpulling";
            case REFRESH:
                return "onRefresherrefresh";
            case RESTORE:
                return "onRefresherrestore";
            case ABORT:
                return "onRefresherabort";
            default:
                // obtain does not check the type, so an unknown value only surfaces here, when the
                // name is requested, for example in dispatch.
                throw new IllegalStateException("Invalid refresher event : " + eventType);
        }
    }

    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
        if (PatchProxy.isSupport(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "ad9c1800133874a006cad8aa029d2c07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "ad9c1800133874a006cad8aa029d2c07");
            return;
        }
        rctEventEmitter.receiveEvent(rctEventEmitter.getPageId(), viewTag, getEventName(), getEventData(), getExtra());
    }

    @Override
    public final WritableMap getEventData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c5137140445c93549166b4b9928ce1a", 4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c5137140445c93549166b4b9928ce1a");
        }
        WritableMap eventData = Arguments.createMap();
        if (inPixels) {
            eventData.putInt("dy", offset);
        } else {
            // The int cast truncates the converted value toward zero.
            eventData.putInt("dy", (int) DensityUtil2.toDipFromPixel(offset));
        }
        return eventData;
    }
}
