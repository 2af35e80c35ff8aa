/*
 * Forwards listener queries and request-finished notifications to one IRequestListener
 * implementation that ServiceLoader finds under its SERVICE_NAME. Each method fetches the cached
 * instance through getListener, which runs the lookup at most once behind the volatile initialized
 * flag and a lock on this class. When no listener is registered, each method returns a neutral
 * value: null for objects, 0 for latency, false for booleans. All methods except isDebug and
 * isCacheEnabled first let PatchProxy handle the call.
 */
package com.sankuai.meituan.common.net.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;
import java.util.Map;

public class RequestListenerFacade {
    /**
     * Null until found, and stays null when the lookup returns nothing; it is assigned before
     * initialized flips, so readers that see the flag also see this field.
     */
    public static volatile IRequestListener listener;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile flag that publishes listener; once true, the lookup is never repeated.
     */
    public static volatile boolean initialized = false;

    static {
        Paladin.record(1022080867904782840L);
    }

    // Looks up the first registered implementation once and caches it.
    private static IRequestListener getListener() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A PatchProxy redirect that accepts the call supplies the listener directly, bypassing
        // initialized and the cached lookup.
        if (PatchProxy.isSupport(args, null, redirect, true, "9f5bcdd2a0492a5da69612a72d4b4b55",
                4611686018427387904L)) {
            return (IRequestListener) PatchProxy.accessDispatch(args, null, redirect, true,
                    "9f5bcdd2a0492a5da69612a72d4b4b55");
        }
        // Double-checked locking: the outer read skips the lock once the first lookup has
        // finished, and the inner read keeps concurrent first callers from querying ServiceLoader
        // twice.
        if (!initialized) {
            synchronized (RequestListenerFacade.class) {
                if (!initialized) {
                    List<IRequestListener> services = ServiceLoader.getServices(IRequestListener.class, IRequestListener.SERVICE_NAME);
                    if (services != null && !services.isEmpty()) {
                        // Any implementations registered after the first are ignored; only index 0
                        // is kept.
                        listener = services.get(0);
                    }

                    // Reached even when no services are found, so an absent listener is cached as
                    // null.
                    initialized = true;
                }
            }
        }
        return listener;
    }

    public static RequestPriorityWrapper getRequestPriority(NetRequestInfo requestInfo, String key) {
        Object[] args = {requestInfo, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "edbd3fcb7edd18f75911ef00f462cbb9",
                4611686018427387904L)) {
            return (RequestPriorityWrapper) PatchProxy.accessDispatch(args, null, redirect, true,
                    "edbd3fcb7edd18f75911ef00f462cbb9");
        }
        IRequestListener requestListener = getListener();
        // Without a listener, callers get null rather than a default wrapper, so they must handle
        // a missing priority.
        if (requestListener == null) {
            return null;
        }
        return requestListener.getRequestPriority(requestInfo, key);
    }

    public static void onRequestFinished(NetRequestInfo requestInfo, String key) {
        Object[] args = {requestInfo, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1f71dee10763ffa113330f8c9338eff0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "1f71dee10763ffa113330f8c9338eff0");
            return;
        }
        IRequestListener requestListener = getListener();
        // When there is no listener, the notification is dropped, not queued.
        if (requestListener == null) {
            return;
        }
        requestListener.onRequestFinished(requestInfo, key);
    }

    private static long getLatency(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d2f600ff36684dd2a7dbcdb188e3fad1",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d2f600ff36684dd2a7dbcdb188e3fad1");
        }
        IRequestListener requestListener = getListener();
        if (requestListener == null) {
            // Zero stands for no listener, so it cannot be told apart from a listener that reports
            // zero latency.
            return 0;
        }
        return requestListener.getLatency(key);
    }

    public static Map<String, Long> getStats() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0a36d22fbd88c307137fb1dbb524c0d3",
                4611686018427387904L)) {
            return (Map<String, Long>) PatchProxy.accessDispatch(args, null, redirect, true,
                    "0a36d22fbd88c307137fb1dbb524c0d3");
        }
        IRequestListener requestListener = getListener();
        // Null here means no listener, which differs from an empty map a listener might return.
        if (requestListener == null) {
            return null;
        }
        return requestListener.getStats();
    }


    public static boolean isEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3941dc4268fc574b99724dfe4878eedc",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "3941dc4268fc574b99724dfe4878eedc");
        }
        IRequestListener requestListener = getListener();
        if (requestListener == null) {
            // Treated as disabled when nothing is registered.
            return false;
        }
        return requestListener.isEnabled();
    }

    public static boolean isDebug() {
        // Goes straight to the cached listener with no PatchProxy branch, and returns false when
        // no listener exists.
        IRequestListener requestListener = getListener();
        if (requestListener == null) {
            return false;
        }
        return requestListener.isDebug();
    }

    public static boolean isCacheEnabled() {
        // Follows the same path as isDebug: no PatchProxy branch, and false when no listener is
        // registered.
        IRequestListener requestListener = getListener();
        if (requestListener == null) {
            return false;
        }
        return requestListener.isCacheEnabled();
    }

    public static IRequestListener.RequestListenerConfig getConfig() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "45a0295589444842f04b68051d5cef2d",
                4611686018427387904L)) {
            return (IRequestListener.RequestListenerConfig) PatchProxy.accessDispatch(args, null, redirect, true,
                    "45a0295589444842f04b68051d5cef2d");
        }
        IRequestListener requestListener = getListener();
        // Callers get null, not a RequestListenerConfig carrying its field defaults, when no
        // listener exists.
        if (requestListener == null) {
            return null;
        }
        return requestListener.getConfig();
    }
}
