/*
 * Retry step that the detector's PeriodicTask runs to attach the GPS status listener and the
 * passive location listener. It stops that timer as soon as one run completes both registrations
 * without a permission error.
 */
package com.sankuai.meituan.location.collector.locator.gps;

import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.collector.utils.Logger;

public final class RetryRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewGpsDetector detector;
    public final Looper looper;

    public RetryRunnable(NewGpsDetector newGpsDetector, Looper looper) {
        this.detector = newGpsDetector;
        this.looper = looper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd58fca36fe2e0e392d0d9a32eb870d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd58fca36fe2e0e392d0d9a32eb870d4");
            return;
        }
        // z records whether the status-listener registration avoided a permission error.
        try {
            NewGpsDetector.GpsStatusRegistrar.startRegistration(NewGpsDetector.getGpsStatusRegistrar(this.detector));
            z = true;
        } catch (NewGpsDetector.PermissionLoseException unused) {
            Logger.log("NewGpsDetector permission error,just wait to retry");
            z = false;
        }
        // The passive registration is attempted even when the status registration failed, so both
        // are retried on every run.
        try {
            NewGpsDetector.registerPassiveGps(this.detector, this.looper);
            Logger.log("NewGpsDetector gps status register ok");
        } catch (NewGpsDetector.PermissionLoseException unused2) {
            Logger.log("NewGpsDetector permission error,just wait to retry");
            // This always clears z, so any permission failure keeps the timer running.
            z &= false;
        }
        // Other errors are only logged inside the registration methods, so they still count as
        // success here.
        if (z) {
            NewGpsDetector.getRetryTimer(this.detector).stop();
            Logger.log("NewGpsDetector no permission error,success gps register");
        }
    }
}
