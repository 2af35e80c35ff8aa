/*
 * Keeps the polling jobs going from a started, unbound service that runs in the foreground and
 * acts on the intent action. A scheduleJobAction intent hands its job id and interval extras to
 * PollingJobManager.startJob. A doAlarmJobAction intent records the run and schedules the next one
 * when its interval is positive. Any other intent, including the action-less one from start or a
 * null one, restarts dead jobs when the KeepAliveManager config is persistent. onCreate and each
 * onStartCommand make the same config-driven foreground choice, and onCreate also calls
 * PollingJobStarter.startPollingJob.
 */
package com.sankuai.meituan.keepalive.polling;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.Loader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.KeepAliveManager;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.keepalive.sniffer.SnifferUtil;
import com.sankuai.meituan.keepalive.util.ForegroundServiceHelper;
import com.sankuai.meituan.keepalive.util.NotificationChannelHelper;
import com.sankuai.meituan.keepalive.util.PollingJobStarter;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveSettings;

public class JobServiceCompat extends Service {

    static {
        Paladin.record(-9030912784210346111L);
    }
    public static final String TAG = JobServiceCompat.class.getSimpleName();

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are the two actions onStartCommand dispatches on; the extras below carry the job id
     * and interval, which are read with a default of -1.
     */
    public static final String scheduleJobAction = "com.sankuai.meituan.ACTION_SCHEDULE_JOB";
    public static final String doAlarmJobAction = "com.sankuai.meituan.ACTION_DO_ALARM_JOB";
    public static final String jobIdExtra = "job_id";
    public static final String jobIntervalExtra = "job_intent_interval";
    public static final String jobIntentFactoryExtra = "job_intent_factory";

    public Loader<Location> locationLoader;

    /**
     * 统一startService方法，同时把异常try catch
     */
    private static void startServiceWithAction(Context context, String action, Bundle bundle) {
        // When PatchProxy.isSupport is true, PatchProxy.accessDispatch runs in place of the body
        // and the method returns; the same pattern guards onCreate and startForegroundIfNeeded.
        if (PatchProxy.isSupport(new Object[]{context, action, bundle}, null, changeQuickRedirect, true, "98c47e5144138ae9566e6eba58425844", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, action, bundle}, null, changeQuickRedirect, true, "98c47e5144138ae9566e6eba58425844");
            return;
        }
        KeepAliveUtils.logInfo(TAG, "start action:" + action);
        try {
            // The intent names this class explicitly and is started with the application context;
            // any Exception is logged and swallowed, so callers cannot tell whether the start
            // worked.
            Intent intent = new Intent(context, JobServiceCompat.class);
            intent.setAction(action);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            ForegroundServiceHelper.startServiceCompat(TAG, context.getApplicationContext(), intent);
        } catch (Exception e) {
            KeepAliveUtils.logError(TAG, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ec36d6c75158168dcea5af4e14a9cb82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ec36d6c75158168dcea5af4e14a9cb82");
        } else {
            // Run in the foreground unless the config disables it
            try {
                // The config picks one of four paths. If restart-on-kill is off, the service does
                // not enter the foreground at all. If the config builds a notification,
                // startForeground shows it. If the notification or the config is null, the service
                // falls back to ForegroundServiceHelper with the same id and channel.
                KeepAliveSettings keepAliveSettings = KeepAliveManager.getInstance().config;
                if (keepAliveSettings != null && !keepAliveSettings.isRestartOnKill()) {
                    KeepAliveUtils.logInfo(TAG, "ServiceForegroundHelper  startForeground not enable");
                } else if (keepAliveSettings != null) {
                    Notification notification = keepAliveSettings.buildNotification(getApplicationContext());
                    if (notification != null) {
                        // On Android O and later, the channel must exist before startForeground,
                        // or the notification has no channel to post to.
                        NotificationChannelHelper.ensureNotificationChannel(getApplicationContext(), "wm_notification_poll");
                        startForeground(-37201, notification);
                        KeepAliveUtils.logInfo(TAG, "ServiceForegroundHelper.startForeground");
                    } else {
                        ForegroundServiceHelper.startForegroundWithId(TAG, this, -37201, "wm_notification_poll");
                        KeepAliveUtils.logInfo(TAG, "ServiceForegroundHelper.startForeground with no notification");
                    }
                } else {
                    ForegroundServiceHelper.startForegroundWithId(TAG, this, -37201, "wm_notification_poll");
                    KeepAliveUtils.logInfo(TAG, "ServiceForegroundHelper.startForeground with no config");
                }
            } catch (Exception e) {
                // Failures are reported to SnifferUtil and logged, so onCreate still goes on to
                // start the polling job.
                SnifferUtil.logSmellDetail("keepalive", "job_service_compat", "start_Foreground", e.getMessage());
                KeepAliveUtils.logError(TAG, e);
            }
        }
        // Runs after both the dispatch path and the normal path, so the polling job is started on
        // every creation.
        PollingJobStarter.startPollingJob(this);
    }

    /**
     * Starts this service with no action: it comes to the foreground, starts the polling job on
     * create and restarts dead jobs when the keep-alive config is persistent.
     */
    public static void start(Context context) {
        context.startService(new Intent(context, JobServiceCompat.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each command re-enters the foreground as onCreate does, with the same id, so one
        // notification is reused.
        startForegroundIfNeeded();
        // The intent is null when the system recreates the service after a kill, because the
        // default onStartCommand result is START_STICKY; the action is then null and the last
        // branch runs.
        String action = intent == null ? null : intent.getAction();
        KeepAliveUtils.logInfo(TAG, getClass().getSimpleName() + " onStartCommand ＋ action ＝ " + action);
        KeepAliveUtils.logInfo(TAG, "action:" + action);
        if (scheduleJobAction.equals(action)) {
            // Missing extras give -1, which reaches startJob unchanged; for example, a
            // scheduleJobAction intent with no extras passes job id -1 and interval -1.
            int jobId = intent.getIntExtra(jobIdExtra, -1);
            long interval = intent.getLongExtra(jobIntervalExtra, -1);
            KeepAliveUtils.logInfo(TAG, "alarm schedule job,interval:" + interval);
            PollingJobManager.startJob(getApplicationContext(), jobId, interval);
        } else if (doAlarmJobAction.equals(action)) {
            int jobId = intent.getIntExtra(jobIdExtra, -1);
            long interval = intent.getLongExtra(jobIntervalExtra, -1);
            // The run is recorded whatever the interval, but only a positive interval schedules
            // the next run, so a missing interval (-1) ends the chain here.
            KeepAliveUtils.recordEvent(jobId, interval);

            if (interval > 0) {
                try {
                    //这个job已经被执行了，所以调度下一次Job
                    PollingJobManager.startJob(getApplicationContext(), jobId, interval);
                } catch (Exception e) {
                    // A failed reschedule is only reported to SnifferUtil, and the command still
                    // returns normally.
                    SnifferUtil.logSmellDetail("keepalive", "job_service_compat", "start_schedule_action_do_alarm_job", e.getMessage());
                }
            }
        } else {
            // Reached for any other action; with no config, or a config that is not persistent,
            // nothing is restarted.
            KeepAliveSettings config = KeepAliveManager.getInstance().config;
            if (config != null && config.isPersistent()) {
                PollingJobManager.startAllDeadJobs(getApplicationContext());
            }
        }
        // Returning the default result keeps the START_STICKY restart behaviour that produces the
        // null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Runs this service in the foreground unless the config disables it.
     */
    private void startForegroundIfNeeded() {
        // Mirrors the foreground block in onCreate step for step; keep the two in step when
        // changing either.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ec36d6c75158168dcea5af4e14a9cb82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ec36d6c75158168dcea5af4e14a9cb82");
        } else {
            try {
                KeepAliveSettings keepAliveSettings = KeepAliveManager.getInstance().config;
                if (keepAliveSettings != null && !keepAliveSettings.isRestartOnKill()) {
                    KeepAliveUtils.logInfo(TAG, "ServiceForegroundHelper  startForeground not enable");
                } else if (keepAliveSettings != null) {
                    Notification notification = keepAliveSettings.buildNotification(getApplicationContext());
                    if (notification != null) {
                        NotificationChannelHelper.ensureNotificationChannel(getApplicationContext(), "wm_notification_poll");
                        startForeground(-37201, notification);
                        KeepAliveUtils.logInfo(TAG, "ServiceForegroundHelper.startForeground");
                    } else {
                        ForegroundServiceHelper.startForegroundWithId(TAG, this, -37201, "wm_notification_poll");
                        KeepAliveUtils.logInfo(TAG, "ServiceForegroundHelper.startForeground with no notification");
                    }
                } else {
                    ForegroundServiceHelper.startForegroundWithId(TAG, this, -37201, "wm_notification_poll");
                    KeepAliveUtils.logInfo(TAG, "ServiceForegroundHelper.startForeground with no config");
                }
            } catch (Exception e) {
                SnifferUtil.logSmellDetail("keepalive", "job_service_compat", "start_Foreground", e.getMessage());
                KeepAliveUtils.logError(TAG, e);
            }
        }
    }


    @Override
    public void onDestroy() {
        KeepAliveUtils.logInfo(TAG, "onDestroy: destroy JobServiceCompat");
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Null refuses binding, so the service runs only through start intents.
        return null;
    }
}
