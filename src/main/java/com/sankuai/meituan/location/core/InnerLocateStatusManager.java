/*
 * Keeps the shared spoofing state of location results and tells registered listeners, on the main
 * thread, when the overall spoof flag changes. Results enter through setLocationStatus, which
 * stores the network-location flag, reports every status to MTLocationReport, and flips the spoof
 * flag only on a change. A spoof result also arms a delayed main-looper message that, after
 * mStatusExpiredTime, resets the flag to false and reports a reset. Most methods first ask
 * PatchProxy.isSupport and, when it returns true, hand the call to PatchProxy.accessDispatch and
 * skip their own body.
 */
package com.sankuai.meituan.location.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.api.MTLocationStatusListener;
import com.sankuai.meituan.location.core.report.MTLocationReport;
import com.sankuai.meituan.location.core.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 地图locatestatus状态获取
 */
public final class InnerLocateStatusManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public volatile static InnerLocateStatusManager mInstance = null;
    /**
     * Copy-on-write set: adding the same listener twice keeps one entry, and notification loops
     * iterate a snapshot, so a callback may add or remove listeners.
     */
    public final Set<MTLocationStatusListener> mLocationStatusListeners = new CopyOnWriteArraySet<>();
    /**
     * Current overall spoof flag; written only by notifyLocationStatus and read by isSpoof and for
     * newly added listeners.
     */
    public final AtomicBoolean mIsSpoof = new AtomicBoolean(false);
    /**
     * Last network-location flag from setLocationStatus; it has no timer and is not cleared when
     * the spoof status expires.
     */
    public final AtomicBoolean mIsNetLocSpoof = new AtomicBoolean(false);
    // 作弊状态失效时间默认5分钟
    public long mStatusExpiredTime = STATUS_VALID_TIME;
    /**
     * Bound to the main looper, so the expiry message is handled on the main thread and its
     * notification takes the direct branch in notifyLocationStatus.
     */
    public final Handler mHandler = new LocateStatusHandler(Looper.getMainLooper());

    /**
     * Codes written to the report's status field: 0 for a non-spoof result, 1 for spoof, 2 when
     * the expiry timer resets the flag.
     */
    public static final int STATUS_AUTHENTIC = 0;
    public static final int STATUS_SPOOF = 1;
    public static final int STATUS_RESET = 2;
    public static final long STATUS_VALID_TIME = 5 * 60 * 1000L; // 5分钟

    static {
        Paladin.record(3534822574628368749L);
    }

    public static InnerLocateStatusManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "20d3087607b3e7e4752ff03c842de466", 4611686018427387904L)) {
            return (InnerLocateStatusManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "20d3087607b3e7e4752ff03c842de466");
        }
        if (mInstance == null) {
            synchronized (InnerLocateStatusManager.class) {
                if (mInstance == null) {
                    mInstance = new InnerLocateStatusManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Affects only timers armed by later spoof results; a pending expiry keeps its old delay. A
     * zero or negative value makes the reset run on the next main-loop turn, because Handler
     * treats negative delays as zero.
     */
    public final void init(long expiredTime) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(expiredTime)}, this, changeQuickRedirect, false, "41d8b2003e353eaf3fe3d84e6a578ab0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(expiredTime)}, this, changeQuickRedirect, false, "41d8b2003e353eaf3fe3d84e6a578ab0");
            return;
        }
        mStatusExpiredTime = expiredTime;
    }

    public final void addMTLocationStatusListener(MTLocationStatusListener listener) {
        if (listener == null) {
            return;
        }
        // A new listener first receives the current flag, directly on the main thread or posted
        // there from other threads; in the posted case it may already be in the set when the
        // callback runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            listener.onMTLocationStatusChanged(mIsSpoof.get());
        } else {
            ThreadUtils.runOnMainThread(() -> {
                if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "7d6fcbb3bf5b05d48753c28edbc4c139", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "7d6fcbb3bf5b05d48753c28edbc4c139");
                    return;
                }
                listener.onMTLocationStatusChanged(mIsSpoof.get());
            });
        }
        mLocationStatusListeners.add(listener);
    }

    public final void removeMTLocationStatusListener(MTLocationStatusListener listener) {
        if (listener == null) {
            return;
        }
        mLocationStatusListeners.remove(listener);
    }

    /**
     * locateStatus must not be null, because its fields are read without a check.
     */
    public final void setLocationStatus(LocateStatus locateStatus) {
        if (PatchProxy.isSupport(new Object[]{locateStatus}, this, changeQuickRedirect, false, "4f941e9cafeb8d350e4b77a0de968db0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{locateStatus}, this, changeQuickRedirect, false, "4f941e9cafeb8d350e4b77a0de968db0");
            return;
        }
        final long now = System.currentTimeMillis();
        mIsNetLocSpoof.set(locateStatus.netLocSpoof);
        // Cancelling first makes each spoof result restart the full window. With the default 5
        // minutes, spoof at 0 and again at 2 minutes clears at 7 minutes, while a non-spoof result
        // only removes the timer.
        mHandler.removeMessages(LocateStatusHandler.MSG_CLEAR_SPOOF_STATUS);
        if (locateStatus.spoof) {
            mHandler.sendEmptyMessageDelayed(LocateStatusHandler.MSG_CLEAR_SPOOF_STATUS, mStatusExpiredTime);
        }
        // Every call is reported, even when the flag does not change, with the entry time and the
        // caller's request id.
        reportStatus(locateStatus.spoof ? STATUS_SPOOF : STATUS_AUTHENTIC, now, locateStatus.requestId);
        // Listeners hear only real transitions: false to true notifies, but true to true does not.
        if (mIsSpoof.get() != locateStatus.spoof) {
            notifyLocationStatus(locateStatus.spoof);
        }
    }

    public final boolean isSpoof() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "525cb355d3da17cec6f7fda8570b40f9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "525cb355d3da17cec6f7fda8570b40f9")).booleanValue();
        }
        return mIsSpoof.get();
    }

    public final boolean isNetLocSpoof() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2950662294c270216e7c13a264b2cf91", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2950662294c270216e7c13a264b2cf91")).booleanValue();
        }
        return mIsNetLocSpoof.get();
    }

    private void notifyLocationStatus(final boolean isSpoof) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isSpoof ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "12b49ee86fdf25f55afdc36707d6695c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isSpoof ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "12b49ee86fdf25f55afdc36707d6695c");
            return;
        }
        // The flag is set before dispatch, so isSpoof already returns the new value when posted
        // callbacks run later.
        mIsSpoof.set(isSpoof);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            for (MTLocationStatusListener listener : mLocationStatusListeners) {
                listener.onMTLocationStatusChanged(isSpoof);
            }
        } else {
            ThreadUtils.runOnMainThread((Runnable) () -> {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isSpoof ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "43e1b19d62e751d6b67bc0cc7186321a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isSpoof ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "43e1b19d62e751d6b67bc0cc7186321a");
                    return;
                }
                for (MTLocationStatusListener listener1 : mLocationStatusListeners) {
                    listener1.onMTLocationStatusChanged(isSpoof);
                }
            });
        }
    }

    /**
     * A null requestId is stored as a null value, which HashMap accepts.
     */
    private static void reportStatus(int status, long time, String requestId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(status), new Long(time), requestId}, null, changeQuickRedirect, true, "1e84bf994502965fddd337d9e616bc95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(status), new Long(time), requestId}, null, changeQuickRedirect, true, "1e84bf994502965fddd337d9e616bc95");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("logType", "SPOOF-STATUS");
        map.put("status", String.valueOf(status));
        map.put("time", String.valueOf(time));
        map.put("reqId", requestId);
        MTLocationReport.reportToBabelRT("maplocatesdksnapshot", "maplocatesdksnapshot", map);
    }

    /**
     * Input to setLocationStatus: spoof drives the listeners and the expiry timer, and netLocSpoof
     * is kept for isNetLocSpoof.
     */
    public static final class LocateStatus {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean netLocSpoof;
        public boolean gnssSpoof;
        public boolean spoof;
        public String requestId;

        public LocateStatus(boolean netLocSpoof, boolean gnssSpoof, boolean spoof, String requestId) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(netLocSpoof ? (byte) 1 : (byte) 0), Byte.valueOf(gnssSpoof ? (byte) 1 : (byte) 0), Byte.valueOf(spoof ? (byte) 1 : (byte) 0), requestId}, this, changeQuickRedirect, false, "ae448e49111b0613ab614c1b34f7bae7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{Byte.valueOf(netLocSpoof ? (byte) 1 : (byte) 0), Byte.valueOf(gnssSpoof ? (byte) 1 : (byte) 0), Byte.valueOf(spoof ? (byte) 1 : (byte) 0), requestId}, this, changeQuickRedirect, false, "ae448e49111b0613ab614c1b34f7bae7");
                return;
            }
            this.netLocSpoof = netLocSpoof;
            this.gnssSpoof = gnssSpoof;
            this.spoof = spoof;
            this.requestId = requestId;
        }
    }

    /**
     * Static nested class, so it holds no reference to the manager and reaches it through
     * getInstance when the message fires.
     */
    private static class LocateStatusHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int MSG_CLEAR_SPOOF_STATUS = 0;

        public LocateStatusHandler(Looper looper) {
            super(looper);
            if (PatchProxy.isSupport(new Object[]{looper}, this, changeQuickRedirect, false, "0758c0c5aadb04666d0128a64d8354f1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{looper}, this, changeQuickRedirect, false, "0758c0c5aadb04666d0128a64d8354f1");
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Runs only when no further setLocationStatus call followed a spoof result within the
            // window. It forces the flag to false, notifying listeners, and reports STATUS_RESET
            // with an empty request id.
            if (msg.what == MSG_CLEAR_SPOOF_STATUS) {
                InnerLocateStatusManager.getInstance().notifyLocationStatus(false);
                InnerLocateStatusManager.reportStatus(STATUS_RESET, System.currentTimeMillis(), "");
            }
        }
    }
}
