/*
 * Packages a call to RecceOfflineFile2.notifyCanReadResult with its loader, force-update flag and
 * time, so the call can run later from anything that accepts a Runnable.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

public final class OfflineLoadTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final RecceOfflineFile2 loader;
    public final boolean forceUpdate;
    public final long timeMillis;

    private OfflineLoadTask(RecceOfflineFile2 loader, boolean forceUpdate, long timeMillis) {
        this.loader = loader;
        this.forceUpdate = forceUpdate;
        this.timeMillis = timeMillis;
    }

    public static Runnable create(RecceOfflineFile2 offlineFile, boolean forceUpdate, long timeMillis) {
        return new OfflineLoadTask(offlineFile, forceUpdate, timeMillis);
    }

    @Override
    public final void run() {
        // Forwards the three stored values unchanged; the task holds no other state.
        RecceOfflineFile2.notifyCanReadResult(loader, forceUpdate, timeMillis);
    }
}
