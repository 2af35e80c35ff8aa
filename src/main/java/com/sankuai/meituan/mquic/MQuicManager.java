/*
 * Gates access to the native QUIC library: initializing the class starts an asynchronous load, and
 * the load callbacks record whether it worked and which version code or error came back. Most
 * public entry points check isQuicLoadedOk first and, until the load has succeeded, log and fall
 * back to a no-op, the source config or null, so calls made before the callback fires are dropped
 * rather than queued. Once loaded, configuration and switches are forwarded to MQuicAsyncClientV2,
 * and load and config timings go to Monitor. Every static method except debug first offers its
 * call to PatchProxy.
 */
package com.sankuai.meituan.mquic;

import android.os.SystemClock;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.core.HandlerThreadPool;
import com.dianping.nvtunnelkit.ext.Monitor;
import com.dianping.nvtunnelkit.kit.SocketKitDelegate;
import com.dianping.nvtunnelkit.logger.Logger;
import com.meituan.android.paladin.Paladin;
import com.meituan.mquic.base.probe.ProbeStatusProvider;
import com.meituan.mquic.base.util.DynLibLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dianping.com.nvlinker.NVLinker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MQuicManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "MQuicManager";

    /**
     * Defaults to true and changes only through setQuicVersionOk; it does not depend on whether
     * the library has loaded.
     */
    public static AtomicBoolean sQuicVersionOk = new AtomicBoolean(true);
    /**
     * Holds 0 until the load finishes, then the version code on success or the negated errno on
     * failure, for example errno 3 is stored as -3.
     */
    public static AtomicInteger soLoadStatus = new AtomicInteger(0);

    /**
     * Set to true only by onLoadSuccess and never reset in this class; every load-gated method
     * reads it.
     */
    public static final AtomicBoolean sQuicLoadedOk = new AtomicBoolean(false);

    static {
        Paladin.record(-6347350045900234892L);
        // Captured before the async load starts, so both callbacks can report the total load time;
        // the anonymous callback reads this effectively final local.
        long start = SystemClock.elapsedRealtime();
        DynLibLoader.loadLibraryAsync("mquic", new DynLibLoader.LoadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLoadSuccess(int versionCode) {
                QuicLog.writeLogan(TAG, "load so success");
                // The flag is set before soLoadStatus, so another thread can briefly see the
                // library as loaded while the status still reads 0.
                sQuicLoadedOk.set(true);
                soLoadStatus.set(versionCode);
                long end = SystemClock.elapsedRealtime();
                // Elapsed milliseconds are narrowed to int for the report; the version code fills
                // the same slot that the failure path fills with -errno.
                Monitor.getInstance().pv4(0L, "mquic_load", 0, 5, versionCode, 10, 10, (int) (end - start), "", "", 100);
                // Probe status setup runs only on the success path.
                ProbeStatusProvider.getInstance(NVLinker.getContext()).init();
            }

            @Override
            public final void onLoadFailure(int errno) {
                // sQuicLoadedOk stays false on failure and nothing here sets it later, so the
                // gated methods keep returning their fallbacks.
                soLoadStatus.set(-errno);
                long end = SystemClock.elapsedRealtime();
                Monitor.getInstance().pv4(
                        0L, "mquic_load", 0, 5, -errno, 10, 10, (int) (end - start), "", "", 100);
            }
        });
    }

    public static void setQuicVersionOk(boolean versionOk) {
        // The boolean travels to PatchProxy boxed as a Byte of 1 or 0.
        Object[] objArr = {new Byte(versionOk ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MQuicManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1dae42611b6bf639e5661427118b4145", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1dae42611b6bf639e5661427118b4145");
            return;
        }
        sQuicVersionOk.set(versionOk);
    }

    public static boolean isQuicVersionOk() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MQuicManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "18ea2e14e14520e28ea2d80904e4f2f7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "18ea2e14e14520e28ea2d80904e4f2f7")).booleanValue();
        }
        return sQuicVersionOk.get();
    }

    public static boolean isQuicLoadedOk() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MQuicManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "058110c2541aea3d877c577c7ebd5602", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "058110c2541aea3d877c577c7ebd5602")).booleanValue();
        }
        return sQuicLoadedOk.get();
    }

    public static void debug(boolean debug) {
        // A call made before the load succeeds is dropped, not remembered, so debug logging has to
        // be requested again afterwards.
        if (!isQuicLoadedOk()) {
            Logger.shark(TAG, "debug, quic not loaded.");
            return;
        }
        // Written without any PatchProxy check, unlike the other setters in this class.
        QuicLog.debugEnabled = debug;
    }

    public static ConnectionConfig transform(ConnectionConfig source) {
        Object[] objArr = {source};
        ChangeQuickRedirect changeQuickRedirect = MQuicManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "648b7573179aff96466da6a5cee2b151", 4611686018427387904L)) {
            return (ConnectionConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "648b7573179aff96466da6a5cee2b151");
        }
        // Callers may get back the same object or a new one, depending on whether the library has
        // loaded.
        if (!isQuicLoadedOk()) {
            Logger.shark(TAG, "transform, quic not loaded.");
            return source;
        }
        // source must be non-null once the library is loaded, because newBuilder is called on it;
        // the result is a new config with only the read mode changed to BLOCKING.
        ConnectionConfig.Builder builder = source.newBuilder();
        builder.readMode(ConnectionConfig.ReadMode.BLOCKING);
        return builder.build();
    }

    public static SocketKitDelegate quicSocket() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MQuicManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e9bb5b562c99ce425a857aec89c56914", 4611686018427387904L)) {
            return (SocketKitDelegate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e9bb5b562c99ce425a857aec89c56914");
        }
        // Returns null before a successful load, so callers must check for it; each call after
        // loading builds a fresh MQuicSocketImpl.
        if (!isQuicLoadedOk()) {
            Logger.shark(TAG, "quicSocket, quic not loaded.");
            return null;
        }
        return new MQuicSocketImpl();
    }

    public static void initQuicThreadPool(int coreSize, boolean allowThreadTimeout) {
        Object[] objArr = {new Integer(coreSize), new Byte(allowThreadTimeout ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MQuicManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e61a6e14f9c7aafc3b187cd274df8ae8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e61a6e14f9c7aafc3b187cd274df8ae8");
            return;
        }
        // Not gated on the library load, so the pool can be set up before or after the native code
        // is ready.
        HandlerThreadPool.Factory.init("mquic_read_v2", coreSize, allowThreadTimeout);
    }

    public static void setQuicConfig(MQuicConfig config) {
        Object[] objArr = {config};
        ChangeQuickRedirect changeQuickRedirect = MQuicManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "266064fba85fc721b8c7e0d9298b46d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "266064fba85fc721b8c7e0d9298b46d6");
            return;
        }
        if (!isQuicLoadedOk()) {
            Logger.shark(TAG, "setQuicConfig, quic not loaded.");
            return;
        }
        // Times only the native call; the report always carries 200, and an exception thrown by
        // the native call would skip the report.
        long start = SystemClock.elapsedRealtime();
        MQuicAsyncClientV2.nativeSetConfigV2(config);
        long end = SystemClock.elapsedRealtime();
        Monitor.getInstance().pv4(0L, "mquic_set_config", 0, 5, 200, 10, 10, (int) (end - start), "", "", 100);
    }

    public static void setQuicSwitch(int key, int value) {
        Object[] objArr = {new Integer(key), new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect = MQuicManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b6a5ba819d1b8cdf4581812a5485b1ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b6a5ba819d1b8cdf4581812a5485b1ce");
            return;
        }
        if (!isQuicLoadedOk()) {
            Logger.shark(TAG, "setQuicSwitch, quic not loaded.");
            return;
        }
        // The key and value go to native code unchanged; no range check happens on the Java side.
        MQuicAsyncClientV2.nativeSetSwitchV2(key, value);
    }

    public static boolean is0rttCompliant() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MQuicManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b4d6d30e2232b62c2ba031a4862a6fcd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b4d6d30e2232b62c2ba031a4862a6fcd")).booleanValue();
        }
        // Unlike most methods here, it does not check isQuicLoadedOk before delegating to
        // MQuicAsyncClientV2.
        return MQuicAsyncClientV2.is0rttCompliant();
    }
}
