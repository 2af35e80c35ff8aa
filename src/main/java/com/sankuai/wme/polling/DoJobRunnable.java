/*
 * Runnable that runs the static PollingJob2.doPolling step for one job on whichever thread it is
 * posted to.
 */
package com.sankuai.wme.polling;

import com.meituan.robust.ChangeQuickRedirect;

public final class DoJobRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PollingJob2 pollingJob;

    public DoJobRunnable(PollingJob2 pollingJob2) {
        this.pollingJob = pollingJob2;
    }

    @Override
    public final void run() {
        PollingJob2.doPolling(this.pollingJob);
    }
}
