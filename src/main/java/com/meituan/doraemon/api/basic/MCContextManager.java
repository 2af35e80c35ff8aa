/*
 * Keeps one process-wide registry from a host object to its MCContext, reached through instance().
 * The put, remove and get methods are synchronized on that single instance. Keys are held weakly,
 * so an entry disappears once its host object can no longer be reached elsewhere. A null key or a
 * null context is ignored and never stored.
 */
package com.meituan.doraemon.api.basic;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 以弱引用键保存宿主对象对应的MCContext
 */
public class MCContextManager {
    // 热修复补丁分发入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * WeakHashMap matches keys with equals and hashCode and drops an entry after its key is
     * garbage-collected; the map is not synchronized itself, so every access goes through the
     * synchronized methods.
     */
    private Map<Object, MCContext> contextMap;

    static {
        b.a("0eba9ee600af3ea97548c82d1ba9c0b6");
    }

    private MCContextManager() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "21c4525d92a079f112ed3716e65ee63e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "21c4525d92a079f112ed3716e65ee63e");
            return;
        }
        contextMap = new WeakHashMap<>();
    }

    public static MCContextManager instance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "25fe9d2d9cdeb755e5850d424ca7ada6", 4611686018427387904L)) {
            return (MCContextManager) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "25fe9d2d9cdeb755e5850d424ca7ada6");
        }
        // The holder class is initialized on the first call here, and class initialization runs
        // only once, so the manager is built lazily and the same object is returned on every call.
        return SingletonInstance.instance;
    }

    public static class SingletonInstance {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final MCContextManager instance = new MCContextManager();
    }

    public synchronized void put(Object key, MCContext mcContext) {
        Object[] args = {key, mcContext};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1faee34255424f9a55dd77656ffb2313", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1faee34255424f9a55dd77656ffb2313");
            return;
        }
        // A null key or a null context makes the call a no-op, so get still returns whatever was
        // stored before; putting an existing key replaces its context.
        if (mcContext == null || key == null) {
            return;
        }
        contextMap.put(key, mcContext);
    }

    public synchronized void remove(Object key) {
        Object[] args = {key};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a0aaa31e26d4ee278a94d4d9a1c80777", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a0aaa31e26d4ee278a94d4d9a1c80777");
            return;
        }
        // Removing a key that is absent changes nothing.
        if (key == null) {
            return;
        }
        contextMap.remove(key);
    }

    public synchronized MCContext get(Object key) {
        Object[] args = {key};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "69648081027687ea39b87cd14235e5c2", 4611686018427387904L)) {
            return (MCContext) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "69648081027687ea39b87cd14235e5c2");
        }
        // Returns null for a null key, for a key that was never stored, and for a key that has
        // already been collected.
        if (key == null) {
            return null;
        } else {
            return contextMap.get(key);
        }
    }

}
