/*
 * Lets one thread sleep until another signals it, without losing signals sent while nobody waits.
 * notifyLocker counts and wakes under mObject's monitor; waitLocker skips waiting if the count is
 * nonzero, then clears it, so several notifies collapse into one wake-up.
 */
package com.sankuai.xm.login.net.taskqueue;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CounterLock {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Object mObject = new Object();
    /**
     * Notifies since the last waitLocker; two notifyLocker calls followed by one waitLocker return
     * at once and leave 0.
     */
    public long mNotifyCount = 0L;

    static {
        Paladin.record(3744492717230446845L);
    }

    public void notifyLocker() {
        // When PatchProxy supports this call, it handles it and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a0ebb76d2e970a0fd3d736c39fd3165", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a0ebb76d2e970a0fd3d736c39fd3165");
            return;
        }
        synchronized (this.mObject) {
            this.mNotifyCount++;
            this.mObject.notify();
        }
    }

    // Waits only if no notification arrived since the last call, then resets the counter.
    public void waitLocker(long timeoutMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeoutMillis)}, this, changeQuickRedirect, false, "bdc580433e95c7174d0b48abe46ab0cb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timeoutMillis)}, this, changeQuickRedirect, false, "bdc580433e95c7174d0b48abe46ab0cb");
            return;
        }
        synchronized (this.mObject) {
            if (this.mNotifyCount == 0) {
                waitSignalSafe(timeoutMillis);
            }
            // The reset happens whether the wait ended by notify, timeout or interrupt, and the
            // caller cannot tell which.
            this.mNotifyCount = 0L;
        }
    }

    private void waitSignalSafe(long timeoutMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeoutMillis)}, this, changeQuickRedirect, false, "7e7f1ec4be8e09d70fc28e31c78623aa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timeoutMillis)}, this, changeQuickRedirect, false, "7e7f1ec4be8e09d70fc28e31c78623aa");
            return;
        }
        // A timeout of zero or less returns at once rather than waiting indefinitely as
        // Object.wait(0) would; an interrupt is caught and the method just returns.
        if (timeoutMillis > 0) {
            try {
                this.mObject.wait(timeoutMillis);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
