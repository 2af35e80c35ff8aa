/*
 * Turns scroll-view activity into events for the JS side. Scroll position, upper and lower edge
 * hits, and list-builder events are packed into LazyLoadEvent or ListBuilderEvent objects and
 * handed to the UI manager's event dispatcher, which is reached through the view's ReactContext.
 * Scroll and edge events all pass through emitEventWithOffset, which reads position and size from
 * the view at call time; edge events carry zero offsets. emitScroll, emitEvent,
 * emitEventWithOffset and emitListEvent first let PatchProxy take the call; the local body runs
 * only when PatchProxy declines. Views that are not MSCCustomScrollView are ignored without any
 * log.
 */
package com.meituan.msc.mmpviews.scroll.custom.event;

import android.os.SystemClock;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.lazyload.event.LazyLoadEvent;
import com.meituan.msc.mmpviews.scroll.custom.MSCCustomScrollView;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollEventEmitter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int DEFAULT_MIN_EVENT_INTERVAL_MS = 10;
    public final int minIntervalMs;
    public long lastEmitTimeMs;

    static {
        Paladin.record(1758690230331562860L);
    }

    public ScrollEventEmitter() {
        this.minIntervalMs = DEFAULT_MIN_EVENT_INTERVAL_MS;
        this.lastEmitTimeMs = -11;
    }

    /**
     * The two floats become the offset arguments of LazyLoadEvent.create, placed between the
     * vertical position and the width. They are not checked or altered here.
     */
    public final void emitScroll(View view, float f, float f2) {
        Object[] objArr = {view, new Float(f), new Float(f2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54afdc703c3e227ffa161d7d0e17107c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54afdc703c3e227ffa161d7d0e17107c");
        } else {
            emitEventWithOffset(view, LazyLoadEvent.MListEventType.ON_SCROLL, f, f2);
        }
    }

    /**
     * Used for events that have no offset, so both offset values are sent as 0.
     */
    private void emitEvent(View view, LazyLoadEvent.MListEventType mListEventType) {
        Object[] objArr = {view, mListEventType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55cfc984bd4b94d6f5cc241ca4c4551c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55cfc984bd4b94d6f5cc241ca4c4551c");
        } else {
            emitEventWithOffset(view, mListEventType, 0.0f, 0.0f);
        }
    }

    /**
     * Edge events go through emitEvent, so they get its zero offsets and the same scroll-view type
     * check.
     */
    public final void emitScrollToUpper(View view) {
        emitEvent(view, LazyLoadEvent.MListEventType.SCROLL_TO_UPPER);
    }

    public final void emitScrollToLower(View view) {
        emitEvent(view, LazyLoadEvent.MListEventType.SCROLL_TO_LOWER);
    }

    private void emitEventWithOffset(View view, LazyLoadEvent.MListEventType mListEventType, float f, float f2) {
        Object[] objArr = {view, mListEventType, new Float(f), new Float(f2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51fde266d25e3c694d5a7358df017dfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51fde266d25e3c694d5a7358df017dfc");
        } else if (!(view instanceof MSCCustomScrollView)) {
        } else {
            ReactContext reactContext = (ReactContext) view.getContext();
            // Without a context no dispatcher can be reached, so the event is logged with its JS
            // event name and dropped instead of dispatched.
            if (reactContext == null) {
                ReporterLogger.log("[MListEventHelper@emitScrollEvent]", "reactContext: null while emitEvent:" + mListEventType.getJSEventName());
                return;
            }
            // The vertical position comes from MSCCustomScrollView.getComputeScrollY(), not from
            // View.getScrollY(), so JS receives the view's own computed offset. The horizontal
            // position uses getScrollX(). The event is addressed to the scroll view's own id.
            reactContext.getUIManagerModule().getEventDispatcher().dispatchEvent(LazyLoadEvent.create(view.getId(), mListEventType, view.getScrollX(), ((MSCCustomScrollView) view).getComputeScrollY(), f, f2, view.getWidth(), view.getHeight(), view));
        }
    }

    /**
     * i goes into the event as its value, while i2 is only a tag used to look up a shadow node.
     * The event is addressed to that node's parent, not to the scroll view.
     */
    public final void emitListEvent(View view, ListBuilderEvent.EventType eventType, int i, int i2) {
        Object[] objArr = {view, eventType, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5638639acfbb0358c8ec28c27cb48be7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5638639acfbb0358c8ec28c27cb48be7");
        } else if (!(view instanceof MSCCustomScrollView)) {
        } else {
            ReactContext reactContext = (ReactContext) view.getContext();
            if (reactContext == null) {
                ReporterLogger.log("[MListEventHelper@emitScrollEvent]", "reactContext: null while emitEvent:" + eventType.getJSEventName());
                return;
            }
            // -1 stays as the target tag when no node exists for i2 or the node has no parent, and
            // the event is still dispatched. Example: if i2 names a node whose parent has tag 12,
            // the event goes to 12; if nothing is registered under i2, it goes to -1.
            int i3 = -1;
            ShadowNode c = reactContext.getUIImplementation().getShadowNode(i2);
            if (c != null && c.getParentNode() != null) {
                i3 = c.getParentNode().getReactTag();
            }
            reactContext.getUIManagerModule().getEventDispatcher().dispatchEvent(ListBuilderEvent.create(i3, eventType, i, view));
        }
    }

    private boolean shouldEmit(int i, int i2) {
        long uptimeMillis = SystemClock.uptimeMillis();
        boolean z = uptimeMillis - this.lastEmitTimeMs > 10 || i != 0 || i2 != 0;
        this.lastEmitTimeMs = uptimeMillis;
        return z;
    }
}
