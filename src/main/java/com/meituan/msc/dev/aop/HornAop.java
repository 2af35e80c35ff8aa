/*
 * Routes Horn configuration reads and callback registrations through HornMockManager so that
 * mocked values can stand in for real ones. Reads take Horn's cached string and pass it to
 * applyMockConfigs. Registrations hand Horn the callback that wrapCallback returns instead of the
 * caller's own. Every method first checks the class's static redirect and, when the redirect
 * claims the call, dispatches to it and skips the rest of its body. HornMockManager is reached
 * through its getInstance singleton in every method.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.horn.HornMockManager;
import com.meituan.msc.lib.interfaces.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class HornAop {
    /**
     * Redirect hook consulted by every method below before its body runs; PatchProxy.isSupport
     * decides whether the call is handed to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3317170974308705505L);
    }

    public static String getConfig(final String key) {
        Object[] patchArgs = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the redirect claims this call, its result is returned as is and neither Horn nor
        // the mock manager is consulted.
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "c2e5480f95815d0671b9425ca0854b44", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(patchArgs, null, redirect, true, "c2e5480f95815d0671b9425ca0854b44");
        }
        final String cached = Horn.accessCache(key);
        // The cached value always passes through the mock manager, so a mock registered for this
        // key can replace or keep what Horn holds.
        return HornMockManager.getInstance().applyMockConfigs(key, cached);
    }

    private static void cacheCallback(final String key, final HornCallback callback) {
        Object[] patchArgs = {key, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "b26bfe0550e54ebf6ca65a0ef22b372f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, redirect, true, "b26bfe0550e54ebf6ca65a0ef22b372f");
            return;
        }
        // Horn is given whatever wrapCallback returns for this key, not the caller's callback;
        // both register methods below wrap it the same way.
        Horn.accessCache(key, HornMockManager.getInstance().wrapCallback(key, callback));
    }

    public static void registerCallback(final String key, final HornCallback callback) {
        Object[] patchArgs = {key, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "ff92cc3fff9643c5dacb85406f8c521d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, redirect, true, "ff92cc3fff9643c5dacb85406f8c521d");
            return;
        }
        Horn.register(key, HornMockManager.getInstance().wrapCallback(key, callback));
    }

    public static void registerCallbackWithParams(final String key, final HornCallback callback, final Map<String, Object> params) {
        Object[] patchArgs = {key, callback, params};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "02d3175fe5adf66cf24872f43eaf404d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, redirect, true, "02d3175fe5adf66cf24872f43eaf404d");
            return;
        }
        // Same wrapping as registerCallback, with params forwarded to Horn untouched.
        Horn.register(key, HornMockManager.getInstance().wrapCallback(key, callback), params);
    }

    public static Callback2 registerWeakInstance(final Callback2 instance, final String key, final Class type, final boolean enabled) {
        Object[] patchArgs = {instance, key, type, new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "d6032714fbfbea0a843d6dc3cc4da089", 4611686018427387904L)) {
            return (Callback2) PatchProxy.accessDispatch(patchArgs, null, redirect, true, "d6032714fbfbea0a843d6dc3cc4da089");
        }
        final HornMockManager mgr = HornMockManager.getInstance();
        Object[] mgrArgs = {key, instance};
        ChangeQuickRedirect mgrRedirect = HornMockManager.changeQuickRedirect;
        // The manager has its own redirect, checked against the manager instance rather than
        // statically; when it claims the call, weakInstances is left untouched.
        if (PatchProxy.isSupport(mgrArgs, mgr, mgrRedirect, false, "cc84e277be0550123f2e8ba06b759ed2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(mgrArgs, mgr, mgrRedirect, false, "cc84e277be0550123f2e8ba06b759ed2");
        } else {
            // Only a weak reference is kept so the instance can still be collected.
            mgr.weakInstances.put(key, new WeakReference<>(instance));
        }
        // The caller's instance is returned unchanged, so a call to this method can wrap an
        // expression in place.
        return instance;
    }
}
