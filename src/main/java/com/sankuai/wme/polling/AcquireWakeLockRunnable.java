/*
 * Decides on the POLLING thread whether the shared wake lock should be held for an order poll. The
 * gates are tried in order: the enable flag, then the foreground or background flag picked by
 * whether an activity is in front, then the keep-alive switch. The first gate that fails posts a
 * release instead of acquiring. When all gates pass, the lock is created once and acquired only if
 * it is not already held.
 */
package com.sankuai.wme.polling;

import android.os.PowerManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.KeepAliveUtils2;

public final class AcquireWakeLockRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        AppLogger.logInfo("PollingJob", "acquireWakeLock");
        if (!PollingJob2.isEnabled()) {
            PollingJob2.releaseWakeLock();
            AppLogger.logInfo("PollingJob", "not enable wakelock");
        } else if (ActivityStackTracker.hasForegroundActivity() && !PollingJob2.isForeground()) {
            PollingJob2.releaseWakeLock();
            AppLogger.logInfo("PollingJob", " not enable sForeground ");
        } else if (!ActivityStackTracker.hasForegroundActivity() && !PollingJob2.isBackground()) {
            PollingJob2.releaseWakeLock();
            AppLogger.logInfo("PollingJob", " not enable sBackground ");
        } else if (!KeepAliveUtils2.isKeepAliveEnabled()) {
            PollingJob2.releaseWakeLock();
            AppLogger.logInfo("PollingJob", " not KeepAliveSwitch isEnableKeepAlive ");
        } else {
            try {
                if (PollingJob2.getWakeLock() == null) {
                    // Type 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running while the screen
                    // may turn off. acquire() with no timeout keeps the lock held until
                    // ReleaseWakeLockRunnable releases it.
                    PowerManager.WakeLock newWakeLock = ((PowerManager) AppEnv.getAppContext().getSystemService("power")).newWakeLock(1, getClass().getSimpleName());
                    PollingJob2.setWakeLock(newWakeLock);
                }
                if (!PollingJob2.getWakeLock().isHeld()) {
                    PollingJob2.getWakeLock().acquire();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
