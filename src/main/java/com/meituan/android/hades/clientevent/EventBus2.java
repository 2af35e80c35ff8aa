/*
 * Routes integer-coded events to listeners registered per code. A map from code to a set of
 * listeners is guarded by this instance's lock in addListener, removeListener and the lookup in
 * dispatch. dispatch copies the set under the lock, then calls each listener outside it on the
 * caller's thread.
 */
package com.meituan.android.hades.clientevent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EventBus2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Declared volatile so the double-checked locking in getInstance() publishes a fully
     * constructed bus to other threads.
     */
    public static volatile EventBus2 instance;
    public final Map<Integer, Set<EventListener>> listeners = new HashMap<>();

    static {
        Paladin.record(-3232614935718361398L);
    }

    public static EventBus2 getInstance() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e0f0ba1afe5d9d9bf0a92507e54009fc", 4611686018427387904L)) {
            return (EventBus2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e0f0ba1afe5d9d9bf0a92507e54009fc");
        }
        if (instance == null) {
            synchronized (EventBus2.class) {
                if (instance == null) {
                    instance = new EventBus2();
                }
            }
        }
        return instance;
    }

    public final synchronized void addListener(int i, EventListener eventListener) {
        Object[] objArr = {Integer.valueOf(i), eventListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27e34742c836e5dbb9d005bd04359ab0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27e34742c836e5dbb9d005bd04359ab0");
            return;
        }
        Set<EventListener> set = this.listeners.get(Integer.valueOf(i));
        if (set == null) {
            set = new HashSet<>();
            this.listeners.put(Integer.valueOf(i), set);
        }
        // A HashSet ignores duplicates, so adding the same listener twice for one code still gives
        // a single call per dispatch; the call order among listeners is unspecified.
        set.add(eventListener);
    }

    public final synchronized void removeListener(int i, EventListener eventListener) {
        Object[] objArr = {Integer.valueOf(i), eventListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fbed02a6520c134787e735902040fd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fbed02a6520c134787e735902040fd3");
            return;
        }
        Set<EventListener> set = this.listeners.get(Integer.valueOf(i));
        if (set != null) {
            set.remove(eventListener);
            // Dropping the empty set keeps the map free of dead codes, so a dispatch on that code
            // returns early.
            if (set.isEmpty()) {
                this.listeners.remove(Integer.valueOf(i));
            }
        }
    }

    public final void dispatch(int i, Object obj) {
        Object[] objArr = {Integer.valueOf(i), obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d21aa53e1713f0c96c62cfd0b01927f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d21aa53e1713f0c96c62cfd0b01927f1");
            return;
        }
        Set<EventListener> set;
        synchronized (this) {
            Set<EventListener> set2 = this.listeners.get(Integer.valueOf(i));
            if (set2 != null) {
                // The copy lets listeners add or remove themselves during onEvent without
                // ConcurrentModificationException, and lets callbacks run without holding the
                // lock, so a slow listener does not block registration.
                set = new HashSet<>(set2);
            } else {
                // No listener for this code, so the event is dropped silently.
                return;
            }
        }
        // A listener removed after the copy was taken can still get this one event; an exception
        // thrown by a listener skips the remaining listeners for this dispatch.
        for (EventListener eventListener : set) {
            eventListener.onEvent(i, obj);
        }
    }
}
