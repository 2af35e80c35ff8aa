/*
 * Releases the shared polling wake lock on the POLLING thread. When PollingSettings reports the
 * heartbeat wait flag, it returns early and leaves the lock held.
 */
package com.sankuai.wme.polling;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.data.polling.PollingSettings;
import com.sankuai.wme.utils.AppLogger;

public final class ReleaseWakeLockRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PollingSettings.isHeartbeatWaitFlag()) {
            AppLogger.logInfo("PollingJob", "HoldWakeLock Forever");
            return;
        }
        AppLogger.logInfo("PollingJob", "releaseWakeLock");
        try {
            if (PollingJob2.getWakeLock() != null && PollingJob2.getWakeLock().isHeld()) {
                PollingJob2.getWakeLock().release();
                // Clearing the field makes the next AcquireWakeLockRunnable build a new lock. A
                // lock that exists but is not held stays in the field and is reused.
                PollingJob2.setWakeLock(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
