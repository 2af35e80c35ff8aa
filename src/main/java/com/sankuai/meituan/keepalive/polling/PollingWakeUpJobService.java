/*
 * Runs a JobScheduler job with a fixed id that starts JobServiceCompat each time it fires, so that
 * service can bring back dead polling jobs. schedulePollingJob registers the job to fire about
 * every 2 minutes, and cancelPollingJob removes it. On Android N and later, onStartJob finishes
 * the current run and calls schedulePollingJob again, which keeps the one-shot job repeating.
 * onCreate and onStartCommand enter the foreground only on Android O and later.
 */
package com.sankuai.meituan.keepalive.polling;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.keepalive.util.ForegroundServiceHelper;

@TargetApi(21)
public class PollingWakeUpJobService extends android.app.job.JobService {

    public static final String TAG = "PollingWakeUpJobService";

    /**
     * Both schedule and cancel use this id, so at most one instance of this job is pending.
     */
    public static final int jobId = 102;
    /**
     * 120000 ms is 2 minutes; it is the period below N and both the minimum latency and the
     * deadline from N on.
     */
    public static final long intervalMillis = 120000L;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3304217671201090205L);
    }

    public static void schedulePollingJob(Context context) {
        if (context == null) {
            return;
        }
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(jobId);

            JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(context, PollingWakeUpJobService.class));
            // From N, a periodic job cannot repeat more often than every 15 minutes, so a one-shot
            // job is used whose latency equals its deadline; linear backoff retries after 30 s, 60
            // s, 90 s and so on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 最小延迟时间
                builder.setMinimumLatency(intervalMillis);
                // 设置截止期
                builder.setOverrideDeadline(intervalMillis);
                // 设置重试策略, 线性重试
                builder.setBackoffCriteria(30 * 1000L, JobInfo.BACKOFF_POLICY_LINEAR);
            } else {
                builder.setPeriodic(intervalMillis);
            }


            if (jobScheduler == null) {
                return;
            }

            // schedule returns JobScheduler.RESULT_SUCCESS (1) or RESULT_FAILURE (0), so a value
            // of 0 or less is a failure, and it is only logged.
            int ret = jobScheduler.schedule(builder.build());

            if (ret <= 0) {
                KeepAliveUtils.logInfo(TAG, "schedule PollingWakeUpJobService failed, code: " + ret);
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundServiceHelper.startForegroundWithId(TAG, this, 0, "wm_notification_normal");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundServiceHelper.startForegroundWithId(TAG, this, 0, "wm_notification_normal");
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public static void cancelPollingJob(Context context) {
        if (context == null) {
            return;
        }
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler != null) {
                jobScheduler.cancel(jobId);
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        KeepAliveUtils.logInfo(TAG, "onStartJob for guard JobServiceCompat");
        // An action-less intent sends JobServiceCompat to its default branch, which restarts dead
        // jobs when the config is persistent.
        Intent intent = new Intent(this, JobServiceCompat.class);

        try {
            // 拉活JobServiceCompat
            ForegroundServiceHelper.startServiceCompat(TAG, this, intent);
        } catch (Exception e) {
            KeepAliveUtils.logError(TAG, e);
        }
        try {
            // Below N the periodic job repeats by itself; from N, the one-shot job is finished and
            // scheduled again with the fixed 2-minute latency.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return false;
            }
            jobFinished(params, false);
            schedulePollingJob(this);
        } catch (Exception e) {
            KeepAliveUtils.logError(TAG, e);
        }

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the system not to reschedule a run that was stopped early; the chain relies
        // on onStartJob instead.
        return false;
    }
}
