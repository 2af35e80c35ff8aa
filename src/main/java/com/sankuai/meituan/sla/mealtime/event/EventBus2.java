/*
 * Fans one call out to many listeners: createProxy builds a dynamic proxy for a listener
 * interface, and each method call on it is replayed, with the same arguments, on every object in
 * listeners that implements that interface. The handler reads the shared listeners set at call
 * time, so listeners added after the proxy is made still receive calls. findListeners filters the
 * same set by type into a list.
 */
package com.sankuai.meituan.sla.mealtime.event;

import android.util.Log;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class EventBus2 {
    public static final String TAG = "EventHandler";

    static {
        Paladin.record(-1037417780220591211L);
    }

    /**
     * As a HashSet, adding the same listener twice keeps one entry, and the iteration order, and
     * so the notification order, is unspecified.
     */
    public Set<EventListener> listeners = new HashSet<>();

    private void register(Object object) {
        if (object instanceof EventListener) {
            listeners.add((EventListener) object);
        }
    }

    private void unregister(Object object) {
        if (object instanceof EventListener) {
            listeners.remove(object);
        }
    }

    private final class ListenerInvocationHandler<T> implements InvocationHandler {
        private Class<T> eventType;

        public ListenerInvocationHandler(Class<T> eventType) {
            this.eventType = eventType;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) {
            try {
                // The try surrounds the whole loop, so an exception from one listener is logged
                // and the listeners after it are not called.
                for (EventListener listener : listeners) {
                    if (eventType.isInstance(listener)) {
                        method.invoke(listener, args);
                    }
                }
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Exception::" + Log.getStackTraceString(e));
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Exception::" + Log.getStackTraceString(e));
            } catch (InvocationTargetException e) {
                Log.e(TAG, "Exception::" + Log.getStackTraceString(e));
            }
            // Every path ends here, so the proxy always returns null to its caller.
            return null;
        }
    }

    public final <T extends EventListener> T createProxy(final Class<T> eventType) {
        Class<?>[] verifyType = new Class[]{eventType};
        return (T) Proxy.newProxyInstance(eventType.getClassLoader(), verifyType,
                new ListenerInvocationHandler<T>(eventType));
    }

    private <T extends EventListener> ArrayList<T> findListeners(Class<T> type) {
        ArrayList<T> resultSet = new ArrayList<>();
        for (EventListener listener : listeners) {
            if (type.isInstance(listener)) {
                resultSet.add((T) listener);
            }
        }
        return resultSet;
    }
}
