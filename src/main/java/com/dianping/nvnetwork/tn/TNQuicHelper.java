/*
 * Reaches an optional QUIC manager class only through its fully qualified name and
 * ReflectionHelper, so this class holds no compile-time reference to it. A static initializer asks
 * that class once whether it loaded and caches the answer. The other methods forward their
 * arguments to static methods of the same name and check the result type before using it.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.kit.SocketKitDelegate;
import com.dianping.nvtunnelkit.logger.Logger;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dianping.com.nvlinker.util.ReflectionHelper;

public final class TNQuicHelper {


    private static final String TAG = "QuicHelper";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("6d78a8eeb7567b5341131835d32f63fc");
    }

    private static final String QUIC_CLZ = "com.dianping.netquic.QuicManager";

    /**
     * Defaults to false and is written only by the static initializer below.
     */
    private static boolean sQuicFeatureEnable;

    static {

        Object isFeatureOk = ReflectionHelper.invokeStatic(QUIC_CLZ, "isQuicLoadedOk", null, null);
        try {
            // A null or non-Boolean result makes this cast throw; the throwable is logged and the
            // flag keeps false.
            sQuicFeatureEnable = (boolean) isFeatureOk;
        } catch (Throwable e) {
            Logger.shark(TAG, e);
        }

    }

    public static boolean isQuicFeatureEnable() {
        return sQuicFeatureEnable;
    }

    public static void debug(boolean enable) {
        Object[] objArr = {Byte.valueOf(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = TNQuicHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4fd4512c7fe00776891744c223f470a7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4fd4512c7fe00776891744c223f470a7");
        } else {
            // Boolean.TYPE makes the reflective lookup match a primitive boolean parameter.
            ReflectionHelper.invokeStatic(QUIC_CLZ, "debug", new Class[]{Boolean.TYPE}, new Object[]{Boolean.valueOf(enable)});
        }
    }


    public static ConnectionConfig transform(ConnectionConfig config) {
        Object[] objArr = {config};
        ChangeQuickRedirect changeQuickRedirect = TNQuicHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "940486565e80a201ffc32b0ce0de7119", 6917529027641081856L)) {
            return (ConnectionConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "940486565e80a201ffc32b0ce0de7119");
        }
        // Falls back to the config passed in when the reflective call yields anything other than a
        // ConnectionConfig, null included.
        Object result = ReflectionHelper.invokeStatic(QUIC_CLZ, "transform", new Class[]{ConnectionConfig.class}, new Object[]{config});
        if (result instanceof ConnectionConfig) {
            return (ConnectionConfig) result;
        }
        return config;
    }

    public static SocketKitDelegate quicSocket() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TNQuicHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6dfa5b512ee1d05a4c26720ad53cb79e", 6917529027641081856L)) {
            return (SocketKitDelegate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6dfa5b512ee1d05a4c26720ad53cb79e");
        }
        // Returns null rather than throwing when no SocketKitDelegate comes back, so callers must
        // check for null.
        Object result = ReflectionHelper.invokeStatic(QUIC_CLZ, "quicSocket", null, null);
        if (result instanceof SocketKitDelegate) {
            return (SocketKitDelegate) result;
        }
        return null;
    }

    public static void setCongestionControlType(int type) {
        Object[] objArr = {Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = TNQuicHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2a6122df5fce4cf81dbd196bb6f50379", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2a6122df5fce4cf81dbd196bb6f50379");
            return;
        }
        // The int is boxed for the call and matched against a primitive int parameter through
        // Integer.TYPE; nothing here checks its range.
        ReflectionHelper.invokeStatic(QUIC_CLZ, "setCongestionControlType", new Class[]{Integer.TYPE}, new Object[]{Integer.valueOf(type)});
    }
}
