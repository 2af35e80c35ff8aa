/*
 * Wraps objects behind dynamic proxies of an interface so that each call first passes through
 * shared listeners, then an optional per-proxy callback, and only then reaches the user
 * implementation or, failing that, the default implementation. One shared instance keeps the
 * listener list under its own lock; each proxy call copies that list before walking it. A listener
 * or callback claims a call by leaving the shared Boolean wrapper holding true, which makes its
 * return value the result. Any throwable along the way is logged and turned into null or a
 * zero-like primitive, so callers of the proxy do not see exceptions.
 */
package com.sankuai.xm.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ValueWrapper;
import com.sankuai.xm.log.BaseLog;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class SafeInterfaceProxy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile SafeInterfaceProxy sInstance = null;
    /**
     * Guards every read and write of mListeners; notifyListener holds it only while copying the
     * list.
     */
    private Object mListenersLock;
    /**
     * Kept free of nulls and duplicates by registerListener.
     */
    private List<OnSafeInterfaceListener> mListeners;

    public static SafeInterfaceProxy getInstance() {
        // When PatchProxy.isSupport returns true, the call is handed to accessDispatch and the
        // method body below is skipped; every method here starts with this same check.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1a94fa917c7d84628800b1af1d3adc50", 6917529027641081856L, new Class[0], SafeInterfaceProxy.class)) {
            return (SafeInterfaceProxy) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1a94fa917c7d84628800b1af1d3adc50", new Class[0], SafeInterfaceProxy.class);
        }
        if (sInstance == null) {
            synchronized (SafeInterfaceProxy.class) {
                if (sInstance == null) {
                    sInstance = new SafeInterfaceProxy();
                }
            }
        }
        return sInstance;
    }

    public SafeInterfaceProxy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c13d641b9cf8f09bffe382bec3bd5f45", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c13d641b9cf8f09bffe382bec3bd5f45", new Class[0], Void.TYPE);
            return;
        }
        this.mListenersLock = new Object();
        this.mListeners = new ArrayList();
    }

    /**
     * Null is ignored, and a listener already present is not added twice, so it runs at most once
     * per proxied call.
     */
    public void registerListener(OnSafeInterfaceListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "1a705040add5a09ca60ce95a756336d9", 6917529027641081856L, new Class[]{OnSafeInterfaceListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "1a705040add5a09ca60ce95a756336d9", new Class[]{OnSafeInterfaceListener.class}, Void.TYPE);
        } else if (listener != null) {
            synchronized (this.mListenersLock) {
                if (!this.mListeners.contains(listener)) {
                    this.mListeners.add(listener);
                }
            }
        }
    }

    public void unregisterListener(OnSafeInterfaceListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "624f2138bee214c3ed4dc7117ca04dce", 6917529027641081856L, new Class[]{OnSafeInterfaceListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "624f2138bee214c3ed4dc7117ca04dce", new Class[]{OnSafeInterfaceListener.class}, Void.TYPE);
        } else if (listener != null) {
            synchronized (this.mListenersLock) {
                // Removing a listener that was never registered leaves the list unchanged.
                this.mListeners.remove(listener);
            }
        }
    }

    /**
     * Returns the result of the first listener that sets vars to true, or null when none does or
     * when one throws.
     */
    private Object notifyListener(ValueWrapper<Boolean> vars, Class clazz, Object defaultImpl, Object udfImpl, Method method, Object[] args) {
        if (PatchProxy.isSupport(new Object[]{vars, clazz, defaultImpl, udfImpl, method, args}, this, changeQuickRedirect, false, "e4ce874b82cf94434aa1c73dfee01e99", 6917529027641081856L, new Class[]{ValueWrapper.class, Class.class, Object.class, Object.class, Method.class, Object[].class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{vars, clazz, defaultImpl, udfImpl, method, args}, this, changeQuickRedirect, false, "e4ce874b82cf94434aa1c73dfee01e99", new Class[]{ValueWrapper.class, Class.class, Object.class, Object.class, Method.class, Object[].class}, Object.class);
        }
        try {
            // Copying under the lock lets listeners register or unregister others while this loop
            // runs without a ConcurrentModificationException.
            List<OnSafeInterfaceListener> listeners = new ArrayList<>();
            synchronized (this.mListenersLock) {
                listeners.addAll(this.mListeners);
            }
            for (OnSafeInterfaceListener listener : listeners) {
                if (listener != null) {
                    Object ret = listener.invoke(vars, clazz, defaultImpl, udfImpl, method, args);
                    // The check runs after each listener, so later listeners are skipped once one
                    // claims the call.
                    if (vars.getValue().booleanValue()) {
                        return ret;
                    }
                }
            }
            return null;
        } catch (Throwable tr) {
            // A throw stops the loop, and any later listeners are not called; if the thrower had
            // already set vars to true, invokeDeal returns this null as the result.
            BaseLog.e(tr, "SafeInterfaceProxy::notifyListener");
            return null;
        }
    }

    public <T> T newSafeInterface(Class clazz, Object defaultImpl, Object udfImpl) {
        if (PatchProxy.isSupport(new Object[]{clazz, defaultImpl, udfImpl}, this, changeQuickRedirect, false, "d56c0ead00ff0b91159a5112ba217b59", 6917529027641081856L, new Class[]{Class.class, Object.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{clazz, defaultImpl, udfImpl}, this, changeQuickRedirect, false, "d56c0ead00ff0b91159a5112ba217b59", new Class[]{Class.class, Object.class, Object.class}, Object.class);
        }
        // No per-proxy callback; calls go straight from the shared listeners to the
        // implementations.
        return (T) newSafeInterface(clazz, defaultImpl, udfImpl, null);
    }

    public <T> T newSafeInterface(Class clazz, Object defaultImpl, Object udfImpl, OnSafeInterfaceListener callback) {
        if (PatchProxy.isSupport(new Object[]{clazz, defaultImpl, udfImpl, callback}, this, changeQuickRedirect, false, "2053773802ac83cef799deeb94bc464c", 6917529027641081856L, new Class[]{Class.class, Object.class, Object.class, OnSafeInterfaceListener.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{clazz, defaultImpl, udfImpl, callback}, this, changeQuickRedirect, false, "2053773802ac83cef799deeb94bc464c", new Class[]{Class.class, Object.class, Object.class, OnSafeInterfaceListener.class}, Object.class);
        }
        try {
            // At least one implementation is required, because invokeDeal needs a target to call.
            if (defaultImpl == null && udfImpl == null) {
                BaseLog.e("SafeInterfaceProxy::newSafeInterface impl is null");
                return null;
            }
            DynamicProxyImpl imp = new DynamicProxyImpl(clazz, defaultImpl, udfImpl, callback);
            // clazz must be an interface; for a class, newProxyInstance throws
            // IllegalArgumentException, which the catch below logs and turns into null.
            Object proxy = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, imp);
            if (proxy == null) {
                BaseLog.e("SafeInterfaceProxy::newSafeInterface fail");
            }
            return (T) proxy;
        } catch (Throwable tr) {
            BaseLog.e(tr, "SafeInterfaceProxy::newSafeInterface");
            return null;
        }
    }

    /**
     * Holds one proxy's interface, implementations and callback; as an inner class it forwards
     * each call to the enclosing instance's invokeDeal.
     */
    private class DynamicProxyImpl implements InvocationHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Class mClazz;
        private OnSafeInterfaceListener mCallback;
        private Object mDefaultImpl;
        private Object mUdfImpl;

        private DynamicProxyImpl(Class clazz, Object defaultImpl, Object udfImpl, OnSafeInterfaceListener callback) {
            if (PatchProxy.isSupport(new Object[]{SafeInterfaceProxy.this, clazz, defaultImpl, udfImpl, callback}, this, changeQuickRedirect, false, "bc08e2d16120fb56e874cc220497ea56", 6917529027641081856L, new Class[]{SafeInterfaceProxy.class, Class.class, Object.class, Object.class, OnSafeInterfaceListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SafeInterfaceProxy.this, clazz, defaultImpl, udfImpl, callback}, this, changeQuickRedirect, false, "bc08e2d16120fb56e874cc220497ea56", new Class[]{SafeInterfaceProxy.class, Class.class, Object.class, Object.class, OnSafeInterfaceListener.class}, Void.TYPE);
                return;
            }
            this.mClazz = clazz;
            this.mDefaultImpl = defaultImpl;
            this.mUdfImpl = udfImpl;
            this.mCallback = callback;
        }

        /**
         * The proxy also routes equals, hashCode and toString here, so they go through the same
         * listener chain and implementation choice.
         */
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (PatchProxy.isSupport(new Object[]{proxy, method, args}, this, changeQuickRedirect, false, "657bff9011f7a9df2f471c8e6a4a31c7", 6917529027641081856L, new Class[]{Object.class, Method.class, Object[].class}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{proxy, method, args}, this, changeQuickRedirect, false, "657bff9011f7a9df2f471c8e6a4a31c7", new Class[]{Object.class, Method.class, Object[].class}, Object.class);
            }
            return SafeInterfaceProxy.this.invokeDeal(this.mClazz, this.mDefaultImpl, this.mUdfImpl, this.mCallback, method, args);
        }
    }

    private Object invokeDeal(Class clazz, Object defaultImpl, Object udfImpl, OnSafeInterfaceListener callback, Method method, Object[] args) {
        if (PatchProxy.isSupport(new Object[]{clazz, defaultImpl, udfImpl, callback, method, args}, this, changeQuickRedirect, false, "723fe3b780f80b6757cb1fd7cf2560ad", 6917529027641081856L, new Class[]{Class.class, Object.class, Object.class, OnSafeInterfaceListener.class, Method.class, Object[].class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{clazz, defaultImpl, udfImpl, callback, method, args}, this, changeQuickRedirect, false, "723fe3b780f80b6757cb1fd7cf2560ad", new Class[]{Class.class, Object.class, Object.class, OnSafeInterfaceListener.class, Method.class, Object[].class}, Object.class);
        }
        try {
            // A fresh false flag per call; the listeners and the callback share it, so a true left
            // by any of them ends the chain.
            ValueWrapper<Boolean> vars = new ValueWrapper<>(Boolean.valueOf(false));
            Object ret = notifyListener(vars, clazz, defaultImpl, udfImpl, method, args);
            if (vars.getValue().booleanValue()) {
                return ret;
            }
            if (callback != null) {
                // Reached only when no shared listener claimed the call.
                ret = callback.invoke(vars, clazz, defaultImpl, udfImpl, method, args);
                if (vars.getValue().booleanValue()) {
                    return ret;
                }
            }
            // The user implementation always wins over the default one; if it throws, the default
            // is not tried and the catch supplies the return value instead.
            if (udfImpl != null) {
                // Method.invoke wraps an exception from the target in InvocationTargetException,
                // which the catch below handles.
                return method.invoke(udfImpl, args);
            }
            if (defaultImpl != null) {
                return method.invoke(defaultImpl, args);
            }
            BaseLog.e("SafeInterfaceProxy::invokeDeal defaultImpl is null");
            return null;
        } catch (Throwable tr) {
            BaseLog.e(tr, "SafeInterfaceProxy::invokeDeal");
            // Example: for a method returning int whose implementation throws, this returns
            // Integer 0, so the proxy does not fail when it unboxes a null for the primitive
            // return type.
            return defaultReturnValue(method.getReturnType());
        }
    }

    /**
     * Gives null for object types, for void and for a null type, and otherwise the zero value of
     * the primitive.
     */
    private static Object defaultReturnValue(Class<?> type) {
        if (type == null || !type.isPrimitive() || type == Void.TYPE) {
            return null;
        }
        // A new one-slot primitive array starts zeroed, so element 0 is 0, 0L, 0.0, false or the
        // null char for its type, already boxed by Array.get.
        return Array.get(Array.newInstance(type, 1), 0);
    }

    /**
     * Implemented by shared listeners and per-proxy callbacks alike; it receives the same
     * arguments as the proxied call and must set vars to true for its return value to be used.
     */
    public interface OnSafeInterfaceListener {
        Object invoke(ValueWrapper<Boolean> vars, Class clazz, Object defaultImpl, Object udfImpl, Method method, Object[] args) throws Exception;
    }
}
