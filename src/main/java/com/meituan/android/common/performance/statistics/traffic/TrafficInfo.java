/*
 * Reports the total network bytes counted by Android TrafficStats for the calling process's uid.
 * The constructor caches the uid from android.os.Process.myUid(). getTrafficInfo fetches the uid
 * again if the cached value is 0 or -1, then adds the received and sent byte counts.
 */
package com.meituan.android.common.performance.statistics.traffic;

import android.net.TrafficStats;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrafficInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Matches the -1 that TrafficStats returns when per-uid counts are unavailable; it is also
     * used as the "uid not known" marker.
     */
    private static final int UNSUPPORTED = -1;
    private int uid;

    public TrafficInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3703bb5b039261593b9278766e3c5aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3703bb5b039261593b9278766e3c5aa", new Class[0], Void.TYPE);
        } else {
            this.uid = obtainUid();
        }
    }

    public int obtainUid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f5330f039714071f213dd5373917472", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f5330f039714071f213dd5373917472", new Class[0], Integer.TYPE)).intValue();
        }
        return android.os.Process.myUid();
    }

    /** Total bytes received and sent by this app's uid, or -1 if unsupported. */
    public long getTrafficInfo() {
        long totalBytes;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe50a81f09a087cdd4a3908de0bfc739", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe50a81f09a087cdd4a3908de0bfc739", new Class[0], Long.TYPE)).longValue();
        }
        // A uid of 0 is also the field's default, so a constructor redirected by PatchProxy that
        // never set uid still gets a real value here.
        if (this.uid == 0 || this.uid == UNSUPPORTED) {
            this.uid = obtainUid();
        }
        long uidRxBytes = TrafficStats.getUidRxBytes(this.uid);
        long uidTxBytes = TrafficStats.getUidTxBytes(this.uid);
        // Either side being -1 makes the whole result -1. Otherwise rx 500 with tx -1 would add up
        // to a plausible but wrong 499.
        if (uidRxBytes == -1 || uidTxBytes == -1) {
            totalBytes = -1;
        } else {
            totalBytes = uidRxBytes + uidTxBytes;
        }
        return totalBytes;
    }
}
