/*
 * Builds and dispatches scroll events for a LazyLoadScrollView through the event dispatcher of the
 * view's ReactContext. Scroll-to-lower and scroll-to-upper events carry zero velocities; plain
 * scroll events carry the velocities passed in. lastEventTime and the two velocity fields are
 * throttle state that shouldEmit reads and updates together.
 */
package com.meituan.msc.mmpviews.lazyload.event;

import android.os.SystemClock;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.lazyload.LazyLoadScrollView;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class LazyLoadEventHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4149123537035549819L);
    }

    public final int throttleInterval = 10; // ms

    public long lastEventTime;
    public float velocityY;
    public float velocityX;

    public LazyLoadEventHelper() {
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        // Starting at -11 keeps a first call at uptime 0 outside the 10 ms window, since 0 - (-11)
        // = 11 > 10.
        this.lastEventTime = -11L;
    }

    public final void emitScrollToLower(View root) {
        emitEvent(root, LazyLoadEvent.MListEventType.SCROLL_TO_LOWER);
    }

    public final void emitScrollToUpper(View root) {
        emitEvent(root, LazyLoadEvent.MListEventType.SCROLL_TO_UPPER);
    }

    public final void emitScroll(View root, float velocityX, float velocityY) {
        emitScrollEvent(root, LazyLoadEvent.MListEventType.ON_SCROLL, velocityX, velocityY);
    }

    private void emitEvent(View root, LazyLoadEvent.MListEventType eventType) {
        emitScrollEvent(root, eventType, 0.0f, 0.0f);
    }

    private void emitScrollEvent(View root, LazyLoadEvent.MListEventType eventType, float velocityX, float velocityY) {
        // Other views are ignored because the event needs LazyLoadScrollView's computed vertical
        // scroll.
        if (!(root instanceof LazyLoadScrollView)) {
            return;
        }
        ReactContext reactContext = (ReactContext) root.getContext();
        if (reactContext == null) {
            ReporterLogger.log("[MListEventHelper@emitScrollEvent]", "reactContext: null while emitEvent:" + eventType.getJSEventName());
            return;
        }
        reactContext.getUIManagerModule().getEventDispatcher()
                .dispatchEvent(LazyLoadEvent.obtain(root.getId(), eventType, root.getScrollX(),
                        ((LazyLoadScrollView) root).getComputeScrollY(), velocityX, velocityY, root.getWidth(), root.getHeight(), root));
    }

    private boolean shouldEmit(int currentX, int currentY) {
        long currentTime = SystemClock.uptimeMillis();
        // An event is dropped only when it comes within 10 ms of the last call and both offsets
        // are zero. For example, calls 5 ms apart with offsets (0, 0) are dropped, but (0, 3) is
        // emitted.
        boolean flag = (currentTime - this.lastEventTime <= ((long) this.throttleInterval)) && currentX == 0 && currentY == 0;
        // Velocity is offset per elapsed millisecond, so 20 px over 4 ms gives 5.0. A zero
        // interval skips the update to avoid dividing by zero and keeps the old velocities.
        if (currentTime - this.lastEventTime != 0) {
            this.velocityX = ((float) currentX) / ((float) (currentTime - this.lastEventTime));
            this.velocityY = ((float) currentY) / ((float) (currentTime - this.lastEventTime));
        }
        this.lastEventTime = currentTime;
        return !flag;
    }
}
