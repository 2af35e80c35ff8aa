// Stand-in for the Weaver (first-screen paint) SDK's ListenerDispatch (outside SDK absent from the tree; not the original): only the members the app calls.
package com.meituan.android.common.weaver.impl.listener;

import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands events of type E to the listeners of type L: those registered at runtime ({@link #mSet}) and
 * those declared for L in the service loader ({@link #serviceLoaderListener}).
 */
public abstract class ListenerDispatch<L, E> {

    public final Class<L> listenerClass;
    /** Runtime listeners; only the keys are used. */
    public final ConcurrentHashMap<L, Boolean> mSet = new ConcurrentHashMap<>();
    /** Listeners declared in the service loader, loaded once; null when the loader fails. */
    public volatile List<L> serviceLoaderListener;

    public ListenerDispatch(Class<L> listenerClass) {
        this.listenerClass = listenerClass;
        try {
            serviceLoaderListener = ServiceLoader.getServices(listenerClass, null);
        } catch (Throwable ignored) {
            serviceLoaderListener = null;
        }
    }

    public void register(L listener) {
        if (listener != null) {
            mSet.put(listener, Boolean.TRUE);
        }
    }

    public void unregister(L listener) {
        if (listener != null) {
            mSet.remove(listener);
        }
    }

    /** True when any listener, runtime or declared, is there to receive events. */
    public boolean withDispatch() {
        List<L> declared = serviceLoaderListener;
        return !mSet.isEmpty() || (declared != null && !declared.isEmpty());
    }

    /** Hands the event to every runtime listener, then to every declared one. */
    public void dispatch(E event) {
        for (L listener : mSet.keySet()) {
            action(listener, event);
        }
        List<L> declared = serviceLoaderListener;
        if (declared != null) {
            for (L listener : declared) {
                action(listener, event);
            }
        }
    }

    public abstract void action(L callback, E event);
}
