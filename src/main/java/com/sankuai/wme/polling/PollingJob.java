/*
 * Timer job that moves polling work onto a background thread. execute obtains the PollingJob2
 * instance on the calling thread, logs, then queues a DoJobRunnable wrapping it on the BACKGROUND
 * thread type and returns immediately.
 */
package com.sankuai.wme.polling;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.user.permission.ITimerJob;
import com.sankuai.wme.utils.AppLogger;

public class PollingJob implements ITimerJob {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5543450023991826401L);
    }

    @Override
    public final void execute() {
        final PollingJob2 pollingJob = PollingJob2.getInstance();
        AppLogger.logInfo("PollingJob", " PollingJob doJob");
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new DoJobRunnable(pollingJob));
    }
}
