/*
 * Runs JobScheduler work for the polling jobs: onStartJob reads an interval from the job extras,
 * records the run through KeepAliveUtils.recordEvent, and, when the interval is positive, asks
 * PollingJobManager to schedule the same job id again, so each run sets up the next one. onCreate
 * and onStartCommand put the service in the foreground through ForegroundServiceHelper.
 */
package com.sankuai.meituan.keepalive.polling;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.PersistableBundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.keepalive.util.ForegroundServiceHelper;

@TargetApi(21)
public class JobService extends android.app.job.JobService {

    public static final String TAG = "JobService";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4099596762750427934L);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ForegroundServiceHelper.startForegroundWithId(TAG, this, 0, "wm_notification_normal");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ForegroundServiceHelper.startForegroundWithId(TAG, this, 0, "wm_notification_normal");
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        int jobId = params.getJobId();
        KeepAliveUtils.logInfo(TAG, getClass().getSimpleName() + " onStartJob");
        // Stays 0 when the extras are null, lack the key or fail to read, and 0 ends the chain
        // because no next job is scheduled.
        long interval = 0;
        PersistableBundle bundle = params.getExtras();

        try {
            //使用try catch保护 防止从PersistableBundle 获取数据时crash
            if (bundle != null) {
                interval = bundle.getLong("interval", 0);
            }
        } catch (Throwable e) {
            KeepAliveUtils.logError("jobSchedule getLong err", e);
        }
        KeepAliveUtils.logInfo("doJob by jobSchedule: " + jobId + " interval:" + interval);

        KeepAliveUtils.recordEvent(jobId, interval);

        if (interval > 0) {
            //这个job已经被JobService执行了，所以调度下一次Job
            PollingJobManager.startJob(getApplicationContext(), jobId, interval);
        }

        // False tells the system the work finished within this call, so no jobFinished call
        // follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        KeepAliveUtils.logInfo("onStopJob, jobId: " + params.getJobId());
        // False asks the system not to retry a job that was stopped early.
        return false;
    }
}
