/*
 * Keeps the latest Cronet network quality readings in two NetStatusMetrics objects, chosen by the
 * nativeEngine flag, behind a single lazily created instance. Each update method first lets
 * PatchProxy take over the call. It then does nothing while MediaNetStatusProvider reports itself
 * disabled. Otherwise it writes into the chosen metrics object while holding the lock paired with
 * that object. updateCronetTransportRtt also passes the object and per-value change flags on to
 * MediaNetStatusProvider, while updateCronetNetStatus only stores the status and time. The getters
 * hand out the same objects that the updates change.
 */
package com.dianping.nvnetwork.shark.monitor.cronet;

import com.dianping.nvnetwork.shark.monitor.NetStatusMetrics;
import com.dianping.nvnetwork.shark.monitor.media.MediaNetStatusProvider;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DolphinCronetNQEManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Guards mCronetNQEMetrics, while mNativeLock guards mCronetNativeNQEMetrics, so updates for
     * the two engines never wait on each other's lock.
     */
    public final Object mLock = new Object();
    public final Object mNativeLock = new Object();

    /**
     * Holds readings from calls with nativeEngine false; mCronetNativeNQEMetrics holds those with
     * nativeEngine true.
     */
    public final NetStatusMetrics mCronetNQEMetrics = new NetStatusMetrics();
    public final NetStatusMetrics mCronetNativeNQEMetrics = new NetStatusMetrics();

    static {
        Paladin.record(-1726090766595211426L);
    }

    private static class CronetNQEManagerHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call; class initialization runs once, so every caller receives this same
         * object.
         */
        public static final DolphinCronetNQEManager INSTANCE = new DolphinCronetNQEManager();

        public CronetNQEManagerHolder() {}
    }

    private DolphinCronetNQEManager() {

    }

    public static DolphinCronetNQEManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5bfcc798f3b688c4d1615cac983de56d", 6917529027641081856L)) {
            return (DolphinCronetNQEManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5bfcc798f3b688c4d1615cac983de56d");
        }
        return CronetNQEManagerHolder.INSTANCE;
    }

    /**
     * The lock is held only while the reference is fetched; the object returned is the one that
     * later updates write into.
     */
    public NetStatusMetrics getCronetNativeNQEMetrics() {
        synchronized (mNativeLock) {
            return mCronetNativeNQEMetrics;
        }
    }

    public NetStatusMetrics getCronetNQEMetrics() {
        synchronized (mLock) {
            return mCronetNQEMetrics;
        }
    }


    public void updateCronetTransportRtt(int httpRtt, int transportRtt, int downstreamThroughputKbps, boolean nativeEngine) {
        Object[] objArr = {Integer.valueOf(httpRtt), Integer.valueOf(transportRtt), Integer.valueOf(downstreamThroughputKbps), Byte.valueOf(nativeEngine ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bca8bc516a2c9ac1770d9bd20e52d3e7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bca8bc516a2c9ac1770d9bd20e52d3e7");
            return;
        }
        if (!MediaNetStatusProvider.getInstance().isEnable()) {
            return;
        }
        NetMonitorLog.dolphin("updateCronetTransportRtt: " + transportRtt + ";httpRtt:  " + httpRtt + ";throughput： " + downstreamThroughputKbps + " nativeEngine: " + nativeEngine);

        // The flag picks the lock and the metrics object together, so each object is written only
        // under its own lock.
        synchronized (nativeEngine ? mNativeLock : mLock) {
            NetStatusMetrics metrics = nativeEngine ? mCronetNativeNQEMetrics : mCronetNQEMetrics;

            // Each value is stored only when it differs from the stored one, and its flag records
            // that. For example, with stored transport 80, http 120 and throughput 500, a call
            // with httpRtt 120, transportRtt 90 and throughput 500 sets only rttChanged.
            boolean rttChanged = false;
            boolean httpChanged = false;
            if (metrics.getTransportRTT() != transportRtt) {
                metrics.setTransportRTT(transportRtt);
                rttChanged = true;
            }
            if (metrics.getHttpRTT() != httpRtt) {
                metrics.setHttpRTT(httpRtt);
                httpChanged = true;
            }
            boolean downstreamChanged = false;
            if (metrics.getDownstreamThroughput() != downstreamThroughputKbps) {
                metrics.setDownstreamThroughput(downstreamThroughputKbps);
                downstreamChanged = true;
            }

            // Runs on every accepted update, even when all three flags are false, and runs while
            // the metrics object is still locked.
            MediaNetStatusProvider.getInstance().calculateCrnMediaNetStatus(httpChanged, rttChanged, downstreamChanged, metrics);
        }
    }

    public synchronized void updateCronetNetStatus(int cronetStatus, double updateTimestamp, boolean nativeEngine) {
        Object[] objArr = {Integer.valueOf(cronetStatus), Double.valueOf(updateTimestamp), Byte.valueOf(nativeEngine ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f68537fd124c55d9f39f3177d3e9794", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f68537fd124c55d9f39f3177d3e9794");
            return;
        }
        if (!MediaNetStatusProvider.getInstance().isEnable()) {
            return;
        }
        NetMonitorLog.dolphin("updateCronetNetStatus: " + cronetStatus + " " + updateTimestamp + ":  " + updateTimestamp + " nativeEngine: " + nativeEngine);

        // Status and timestamp overwrite the stored values every time, with no change check and no
        // call to MediaNetStatusProvider.
        synchronized (nativeEngine ? mNativeLock : mLock) {
            NetStatusMetrics metrics = nativeEngine ? mCronetNativeNQEMetrics : mCronetNQEMetrics;
            metrics.setCronetNetStatus(cronetStatus);
            metrics.setUpdateTime(updateTimestamp);
        }
    }


}
