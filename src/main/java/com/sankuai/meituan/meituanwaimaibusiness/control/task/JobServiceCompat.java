/*
 * Runs the same jobs as JobService, but from a plain started Service that repeats them itself.
 * Each start intent carries a job id and an optional interval. A positive interval makes it book
 * the next run through JobAlarmScheduler before the job goes to the shared JobWorker. Runs
 * therefore keep repeating until an intent arrives without an interval.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.task;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sankuai.meituan.meituanwaimaibusiness.control.notification.NotificationBuilderFactory;

import com.sankuai.wme.utils.LogUtil;

/**
 * 为JobService兼容代码提供一个周期性执行的支持
 */
public class JobServiceCompat extends Service {


    private JobWorker worker;

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(1000, NotificationBuilderFactory.newBuilder(this).setLargeIcon(null).setWhen(0).setContentTitle("订单助手运行中").setContentIntent(PendingIntent.getActivity(this, 1000, new Intent("android.intent.action.com.sankuai.meituan.meituanwaimaibusiness.MainActivity"), PendingIntent.FLAG_UPDATE_CURRENT)).build());
        worker = new JobWorker(this, new JobServiceCompatCallback(this));
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a sticky service, and that case skips
        // all job work.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        JobAlarmScheduler.prepare();
        // A missing job id reads as -1, and a missing interval reads as -1, which skips
        // rescheduling but still runs the job once.
        int jobId = intent.getIntExtra("extra_job_id", -1);
        long intervalMillis = intent.getLongExtra("extra_interval_millis", -1L);
        if (intervalMillis > 0) {
            LogUtil.log("Schedule next job with jobId: " + jobId);
            JobAlarmScheduler.scheduleNextJob(getApplicationContext(), jobId, intervalMillis);
        }
        LogUtil.log("Doing job: " + jobId + ", intervalMillis: " + intervalMillis);
        // There are no JobParameters on this path, so the worker gets null in their place.
        worker.doJob(jobId, null);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
