/*
 * Routes log-level, initialization and per-request preparation calls to one CronetInnerService
 * implementation that ServiceLoader finds under its SERVICE_NAME. Each public method first offers
 * the call to PatchProxy. If PatchProxy does not take it, the method fetches the cached
 * implementation through getInnerService and forwards the call. When no implementation is
 * registered, the call does nothing. The lookup runs at most once, guarded by the volatile
 * initialized flag and a lock, so later calls reuse the same instance or the same null.
 */
package com.sankuai.meituan.common.net.cronet;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.net.NetworkConfig;
import com.sankuai.meituan.common.net.request.NetRequestInfo;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public final class CronetFacade {
    /**
     * Stays null when no implementation is registered; it is written before initialized becomes
     * true, so a reader that sees the flag also sees this value.
     */
    public static volatile CronetInnerService innerService;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes true even when the lookup finds nothing, so a missing implementation is never looked
     * up again and every later forwarding call does nothing.
     */
    public static volatile boolean initialized = false;

    static {
        Paladin.record(-6368870380709584031L);
    }

    // Looks up the first registered implementation once and caches it.
    private static CronetInnerService getInnerService() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a PatchProxy redirect is installed and accepts this call, its dispatched result is
        // returned in place of the cached lookup below.
        if (PatchProxy.isSupport(args, null, redirect, true, "fb917542f43a5f3d5643a4e41af9b922",
                4611686018427387904L)) {
            return (CronetInnerService) PatchProxy.accessDispatch(args, null, redirect, true,
                    "fb917542f43a5f3d5643a4e41af9b922");
        }
        // Double-checked: the unlocked read keeps the common path free of the lock, and the second
        // check inside the lock stops two first callers from both running the lookup.
        if (!initialized) {
            synchronized (CronetInnerService.class) {
                if (!initialized) {
                    List<CronetInnerService> services = ServiceLoader.getServices(CronetInnerService.class, CronetInnerService.SERVICE_NAME);
                    if (services != null && !services.isEmpty()) {
                        // Only the first entry is kept, so when two implementations are
                        // registered, the second never receives calls.
                        innerService = services.get(0);
                    }

                    initialized = true;
                }
            }
        }
        return innerService;
    }


    public static void setLogLevel(int logLevel) {
        Object[] args = {new Integer(logLevel)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f0df4b8dcab74865e9322db2071e89cc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f0df4b8dcab74865e9322db2071e89cc");
            return;
        }
        // A null service means none was registered, and the level is then dropped rather than
        // stored for later.
        CronetInnerService cronetInnerService = getInnerService();
        if (cronetInnerService != null) {
            cronetInnerService.setLogLevel(logLevel);
        }
    }

    public static void init(Context context, NetworkConfig networkConfig) {
        Object[] args = {context, networkConfig};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "23b75ea538d49fc5b1ee7a01c9f2556a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "23b75ea538d49fc5b1ee7a01c9f2556a");
            return;
        }
        // Without a registered service init does nothing, and because the empty lookup is cached,
        // an implementation registered afterwards is not picked up.
        CronetInnerService cronetInnerService = getInnerService();
        if (cronetInnerService != null) {
            cronetInnerService.init(context, networkConfig);
        }
    }

    public static void prepareRequest(NetRequestInfo requestInfo) {
        Object[] args = {requestInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4f5c5b1d07c1fb4f0b2f6a2ebed3394a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4f5c5b1d07c1fb4f0b2f6a2ebed3394a");
            return;
        }
        // requestInfo is passed through exactly as given, null included.
        CronetInnerService cronetInnerService = getInnerService();
        if (cronetInnerService != null) {
            cronetInnerService.prepareRequest(requestInfo);
        }
    }
}
