/*
 * Runs scheduled jobs on the platform job scheduler while keeping the service in the foreground
 * with a fixed notification. Each started job goes, with its JobParameters, to the single
 * JobWorker made in onCreate, and a stopped job has its pending network requests cancelled by a
 * tag built from the service and the job id.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.task;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.Build;

import com.sankuai.meituan.meituanwaimaibusiness.control.notification.NotificationBuilderFactory;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.RequestManager;

import com.sankuai.wme.utils.LogUtil;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobService extends android.app.job.JobService {

    private JobWorker worker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses 1000 as the foreground notification id; tapping the notification opens the main
        // screen through an implicit action intent.
        startForeground(1000, NotificationBuilderFactory.newBuilder(this).setLargeIcon(null).setWhen(0).setContentTitle("订单助手运行中").setContentIntent(PendingIntent.getActivity(this, 1000, new Intent("android.intent.action.com.sankuai.meituan.meituanwaimaibusiness.MainActivity"), PendingIntent.FLAG_UPDATE_CURRENT)).build());
        worker = new JobWorker(this, new JobCompletionCallback(this));
    }


    @Override
    public boolean onStartJob(JobParameters params) {
        int jobId = params.getJobId();
        LogUtil.log("JobService onStartJob with jobId: " + jobId);
        worker.doJob(jobId, params);
        // Returning true keeps the job active after this method returns, until jobFinished is
        // called for these params.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        LogUtil.log("Stop job, jobId: " + params.getJobId() + ", cancel all the request with tag: " + JobService.this.toString());
        RequestManager.getInstance().cancelAll(toString() + ":jobId:" + String.valueOf(params.getJobId()));
        // Returning true asks the system to reschedule the stopped job.
        return true;
    }
}
