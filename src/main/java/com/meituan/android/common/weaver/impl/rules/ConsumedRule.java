/*
 * Prunes a shared event list once a finished measurement has been used. Nothing happens unless the
 * last event is both an end event and consumed; then every consumed event anywhere in the list is
 * removed, the last one included. End status is recognised only for NativeFFPEvent and
 * ContainerEvent, and consumed status only for six event types; any other event is kept.
 */
package com.meituan.android.common.weaver.impl.rules;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.common.weaver.impl.CustomLinkEvent;
import com.meituan.android.common.weaver.impl.PageStepEvent;
import com.meituan.android.common.weaver.impl.ffp.CustomTagsEvent;
import com.meituan.android.common.weaver.impl.natives.NativeFFPEvent;
import com.meituan.android.common.weaver.impl.natives.NativeRouteEvent;
import com.meituan.android.common.weaver.interfaces.WeaverEvent;
import com.meituan.android.common.weaver.interfaces.ffp.ContainerEvent;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 清除已使用过的事件.
 */
public class ConsumedRule implements WeaverRule {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1901113344630442780L);
    }

    @Override
    public void consumerEvents(@NonNull LinkedList<WeaverEvent> events) {
        // getLast() throws NoSuchElementException on an empty list, so callers must pass at least
        // one event.
        WeaverEvent last = events.getLast();
        // For example, [route(consumed), ffp(not consumed), container end(consumed)] becomes
        // [ffp(not consumed)]; if that last end event were not consumed, the list would stay
        // untouched.
        if (!isEndEvent(last) || !isEventConsumed(last)) {
            return;
        }

        // Removal goes through the iterator so the list can shrink while it is traversed; removing
        // through the list itself here would throw ConcurrentModificationException.
        Iterator<WeaverEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            if (isEventConsumed(iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * Null and every other type yield false, since instanceof fails for them.
     */
    private boolean isEndEvent(@Nullable WeaverEvent event) {
        Object[] args = {event};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "efd6d03e9c505b29748a6a8ed107db40",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "efd6d03e9c505b29748a6a8ed107db40");
        }

        if (event instanceof NativeFFPEvent) {
            return ((NativeFFPEvent) event).isEnd();
        } else if (event instanceof ContainerEvent) {
            return ((ContainerEvent) event).isEnd();
        }
        return false;
    }

    /**
     * Reads the consumed state from a field for most types and from isConsumed() for
     * CustomLinkEvent and PageStepEvent. Unlisted types count as not consumed and are therefore
     * never removed.
     */
    private boolean isEventConsumed(@Nullable WeaverEvent event) {
        Object[] args = {event};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3ae54e0876a47e0495f97f8842acaec1",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3ae54e0876a47e0495f97f8842acaec1");
        }

        if (event instanceof NativeFFPEvent) {
            return ((NativeFFPEvent) event).isConsumed;
        } else if (event instanceof ContainerEvent) {
            return ((ContainerEvent) event).isConsumed;
        } else if (event instanceof CustomLinkEvent) {
            return ((CustomLinkEvent) event).isConsumed();
        } else if (event instanceof PageStepEvent) {
            return ((PageStepEvent) event).isConsumed();
        } else if (event instanceof CustomTagsEvent) {
            return ((CustomTagsEvent) event).isConsumed;
        } else if (event instanceof NativeRouteEvent) {
            return ((NativeRouteEvent) event).isConsumed;
        }
        return false;
    }
}
