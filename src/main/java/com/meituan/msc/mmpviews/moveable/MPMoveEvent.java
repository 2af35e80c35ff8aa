/*
 * Carries a movable view's change, scale or touch-move notification to the script side as a
 * pooled, reusable event. obtain takes an instance from a pool of at most three, or builds a new
 * one, and overwrites every field. The event type selects both the event name and the payload
 * fields. dispatch builds a fresh map each time, and onDispose returns the instance to the pool so
 * a later obtain can reuse it.
 */
package com.meituan.msc.mmpviews.moveable;

import android.support.annotation.IntDef;
import android.support.v4.util.Pools;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.events.ViewEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MPMoveEvent extends ViewEvent<MPMoveEvent> {
    /**
     * Because the annotation uses SOURCE retention, it only lets tools check the int arguments at
     * compile time, and nothing is checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            TYPE_CHANGE,
            TYPE_SCALE,
            TYPE_H_TOUCH_MOVE,
            TYPE_V_TOUCH_MOVE,
    })
    public @interface MPMoveEventType {
    }

    public static final int TYPE_CHANGE = 1;
    public static final int TYPE_SCALE = 2;
    public static final int TYPE_H_TOUCH_MOVE = 3;
    public static final int TYPE_V_TOUCH_MOVE = 4;


    /**
     * This value must be one of the four TYPE_ constants, or getEventName throws and dispatch
     * fails with it.
     */
    public int eventType;
    public String source;
    public float scale;
    public float touchX;
    public float touchY;
    public boolean useRawCoordinates;
    /**
     * The pool keeps at most three idle instances, so any released beyond that are simply dropped.
     */
    public static final Pools.SynchronizedPool<MPMoveEvent> POOL =
            new Pools.SynchronizedPool<>(3);

    static {
        Paladin.record(3357372927108168089L);
    }

    /**
     * Note the parameter order: touchX and touchY come before source and scale here, unlike
     * obtain.
     */
    private MPMoveEvent(
            int viewId,
            int eventType,
            float touchX,
            float touchY,
            String source,
            float scale,
            View view,
            boolean useRawCoordinates
    ) {
        super(viewId, view);
        this.touchX = touchX;
        this.touchY = touchY;
        this.source = source;
        this.scale = scale;
        this.eventType = eventType;
        this.useRawCoordinates = useRawCoordinates;
    }

    public static MPMoveEvent obtain(
            int viewTag,
            @MPMoveEventType int eventType,
            String source,
            float scale,
            float touchX,
            float touchY,
            View view,
            boolean useRawCoordinates
    ) {
        // acquire returns null when the pool is empty, so a new instance is built in that case.
        MPMoveEvent event = POOL.acquire();
        if (null == event) {
            event = new MPMoveEvent(viewTag, eventType, touchX, touchY, source, scale, view, useRawCoordinates);
        } else {
            // Every field is overwritten, so no value from the instance's earlier use leaks into
            // the new event.
            event.setView(view);
            event.setViewTag(viewTag);
            event.eventType = eventType;
            event.source = source;
            event.scale = scale;
            event.touchX = touchX;
            event.touchY = touchY;
            event.useRawCoordinates = useRawCoordinates;
        }
        return event;
    }

    @Override
    public final String getEventName() {
        // For example, eventType 2 gives "onScale" and eventType 4 gives "onVTouchMove".
        switch (eventType) {
            case TYPE_CHANGE:
                return "onChange";
            case TYPE_SCALE:
                return "onScale";
            case TYPE_H_TOUCH_MOVE:
                return "onHTouchMove";
            case TYPE_V_TOUCH_MOVE:
                return "onVTouchMove";
            default:
                throw new IllegalStateException("Invalid moveable event : " + eventType);
        }
    }

    @Override
    public final short getCoalescingKey() {
        return getDefaultCoalescingKey();
    }

    @Override
    public final void onDispose() {
        try {
            // Pools.release throws IllegalStateException if this instance is already in the pool,
            // so a double dispose is logged here rather than propagated.
            POOL.release(this);
        } catch (Throwable e) {
            ReporterLogger.logError("[ScrollEvent@onDispose]", null, new Object[]{e});
        }
    }

    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
        // The page id comes from the emitter, and the payload is rebuilt from the current fields
        // on each call.
        rctEventEmitter.receiveEvent(rctEventEmitter.getPageId(), viewTag, getEventName(), createEventMap(), getEventExtra());
    }

    @Override
    public final WritableMap getEventData() {
        return createEventMap();
    }

    /**
     * Only TYPE_CHANGE and TYPE_SCALE get fields, so the two touch-move types send an empty map.
     */
    private WritableMap createEventMap() {
        WritableMap eventData = Arguments.createMap();
        if (eventType == TYPE_CHANGE) {
            // With raw coordinates the values are passed through unchanged, and otherwise
            // DensityUtil2.convertCoordinate converts each one first.
            if (useRawCoordinates) {
                eventData.putDouble("x", touchX);
                eventData.putDouble("y", touchY);
            } else {
                eventData.putDouble("x", DensityUtil2.convertCoordinate(touchX));
                eventData.putDouble("y", DensityUtil2.convertCoordinate(touchY));
            }
            // The source string is included only for change events.
            eventData.putString("source", source);
        } else if (eventType == TYPE_SCALE) {
            if (useRawCoordinates) {
                eventData.putDouble("x", touchX);
                eventData.putDouble("y", touchY);
            } else {
                eventData.putDouble("x", DensityUtil2.convertCoordinate(touchX));
                eventData.putDouble("y", DensityUtil2.convertCoordinate(touchY));
            }
            // The scale factor is included only for scale events, alongside the same x and y
            // handling.
            eventData.putDouble("scale", scale);
        }
        return eventData;
    }
}
