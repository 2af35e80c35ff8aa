/*
 * Process-wide dispatcher that fans container lifecycle events out to EventListener
 * implementations. getInstance creates the single instance lazily, and its constructor seeds the
 * listener list from ServiceLoader. addListener and removeListener change that list at run time,
 * and dispatchLifecycle calls onEvent on each listener in list order. Every method except the
 * constructor first asks PatchProxy whether a redirect is installed; if one is, the call goes
 * there and the method's own body is skipped.
 */
package com.meituan.android.mrn.event;

import com.meituan.android.mrn.event.listeners.EventListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MRNEventDispatcher {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public volatile static MRNEventDispatcher instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copy-on-write, so dispatch iterates over a snapshot, and listeners added or removed during a
     * dispatch neither disturb it nor throw ConcurrentModificationException.
     */
    public List<EventListener> listeners;

    static {
        Paladin.record(-1244894313668896472L);
    }

    public static MRNEventDispatcher getInstance() {
        // Robust 热修复入口
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "17a3f2399984e103c5fe4f117e2eb6f1",
                4611686018427387904L)) {
            return (MRNEventDispatcher) PatchProxy.accessDispatch(args, null, redirect, true,
                    "17a3f2399984e103c5fe4f117e2eb6f1");
        }
        if (instance == null) {
            synchronized (MRNEventDispatcher.class) {
                // Checked again inside the lock so that two threads racing past the first check
                // create only one dispatcher.
                if (instance == null) {
                    instance = new MRNEventDispatcher();
                }
            }
        }
        return instance;
    }

    public MRNEventDispatcher() {
        List<EventListener> registerEventListeners = ServiceLoader.getServices(EventListener.class, null);
        // A null result from ServiceLoader becomes an empty list, so listeners is non-null after
        // construction.
        this.listeners = registerEventListeners == null ? new CopyOnWriteArrayList<>() : new CopyOnWriteArrayList<>(registerEventListeners);
    }

    public final void addListener(EventListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "255df47bfbb2e1effffe4f9976acc506",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "255df47bfbb2e1effffe4f9976acc506");
            return;
        }
        // Duplicates are not rejected: a listener added twice gets each event twice, and one
        // removeListener call removes only one occurrence.
        listeners.add(listener);
    }

    public final void removeListener(EventListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "574b500724cadb5e718e5747b1283827",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "574b500724cadb5e718e5747b1283827");
            return;
        }
        listeners.remove(listener);
    }

    /**
     * MRN 通知事件
     */
    public final void dispatchLifecycle(MRNContainerLifecycle eventType, EventParams params) {
        Object[] args = {eventType, params};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7cead88ab31693e391720fb27443da45",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7cead88ab31693e391720fb27443da45");
            return;
        }
        // Skips dispatch when the list is empty or has been set to null through the public field.
        if (listeners == null || listeners.size() < 1) {
            return;
        }
        for (EventListener listener : listeners) {
            // An exception thrown here leaves the loop, so later listeners do not see this event.
            listener.onEvent(eventType, params);
        }
    }

    private void clearListeners() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "92cf25b90c3f4680643defb8c8728c9e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "92cf25b90c3f4680643defb8c8728c9e");
            return;
        }
        listeners.clear();
    }

}
