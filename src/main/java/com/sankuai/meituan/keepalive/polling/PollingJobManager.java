/*
 * Keeps periodic polling jobs alive by scheduling each job id twice: once as a one-shot wakeup
 * alarm aimed at JobServiceCompat, and once as a JobScheduler job aimed at JobService. startJob
 * first tears down any existing schedule for the id. It then records the id and a JobRecord with
 * its start time and interval in two static collections shared by all callers, and hands the alarm
 * and job requests to background executors. stopJob and stopAllJobs cancel both schedules and drop
 * the records, while stopSchedule cancels them but keeps the records. startAllDeadJobs restarts
 * any recorded job started more than four intervals ago, and platform failures are logged and
 * swallowed while keep-alive is enabled and rethrown otherwise.
 */
package com.sankuai.meituan.keepalive.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.SystemClock;

import com.sankuai.meituan.keepalive.KeepAliveManager;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.keepalive.sniffer.SnifferUtil;
import com.sankuai.meituan.keepalive.util.KeepAliveThreadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 轮询策略任务管理
 */
public final class PollingJobManager {

    public static final String LOG_TAG = "JobManager";

    /**
     * jobScheduler 允许触发时间误差
     */
    public static final int OVERRIDE_DEADLINE_MS = 30000;

    /**
     * Job 被判定为死亡前时间预期倍数
     */
    public static final int DEAD_JOB_FACTOR = 4;

    /**
     * Ids whose schedules were requested through startJobInternal; an id leaves this set only
     * through stopJob, and stopAllJobs walks it to find what to cancel.
     */
    public static final HashSet<Integer> scheduledJobIds = new HashSet<>();

    /**
     * Start time and interval of each started job, keyed by id; a later startJob for the same id
     * replaces the entry, and startAllDeadJobs reads it to find expired jobs.
     */
    public static Map<Integer, JobRecord> jobRecords = new HashMap<>();

    public static void scheduleJob(Context context, JobInfo jobInfo) {
        // JobScheduler exists only from API 21, so older devices skip the call entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(jobInfo);
        } catch (Exception exception) {
            // Every failure is reported to the sniffer; with keep-alive disabled the exception
            // propagates to the caller, otherwise it is only logged and the method returns
            // normally.
            SnifferUtil.logSmellDetail("keepalive", "schedule_job",
                    "safe_schedule_job", exception.getMessage());
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw exception;
            } else {
                KeepAliveUtils.logError(LOG_TAG, exception);
            }
        }
    }

    public static void cancelJob(Context context, int jobId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(jobId);
        } catch (Exception exception) {
            // Same rethrow-or-log rule as scheduleJob, but without a sniffer report.
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw exception;
            } else {
                KeepAliveUtils.logError(LOG_TAG, exception);
            }
        }
    }


    /**
     * 单次设置 Alarm，达到间隔时间后触发
     */
    public static void setAlarmSchedule(Context context, int id, long interval) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pintent = null;
        try {
            // The PendingIntent is keyed by request code id plus the intent's action and
            // component, and extras are ignored when matching, so this cancel removes any earlier
            // alarm for the same id before a new one is set.
            pintent = buildAlarmIntent(context, id, interval);
            alarmManager.cancel(pintent);
        } catch (Exception exception) {
            SnifferUtil.logSmellDetail("keepalive", "schedule_job",
                    "alarmmanager_cancel", exception.getMessage());
            KeepAliveUtils.logError(LOG_TAG, exception);
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw exception;
            }
        }
        // Null here means building the intent threw while keep-alive is enabled, so there is
        // nothing to set the alarm with.
        if (pintent == null) {
            return;
        }

        KeepAliveUtils.logInfo(LOG_TAG, "setAlarm, interval: " + interval);
        try {
            // Trigger time is on the elapsed-realtime clock, which counts deep sleep and ignores
            // wall-clock changes; with elapsedRealtime at 1,000,000 and interval 60,000 the alarm
            // fires at 1,060,000 and wakes the device, using the most exact call the API level
            // offers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 23 后，允许闲时发送
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + interval, pintent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval,
                        pintent);
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, pintent);
            }
        } catch (Exception exception2) {
            SnifferUtil.logSmellDetail("keepalive", "schedule_job",
                    "alarmmanager_set", exception2.getMessage());
            KeepAliveUtils.logError(exception2);
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw exception2;
            }
        }
    }

    public static void cancelAlarm(Context context, int id) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        try {
            // Interval 0 does no harm because extras take no part in PendingIntent matching; only
            // the id and action must equal those used by setAlarmSchedule.
            PendingIntent pintent = buildAlarmIntent(context, id, 0);
            alarmManager.cancel(pintent);
        } catch (Exception exception) {
            SnifferUtil.logSmellDetail("keepalive", "schedule_job",
                    "stop_alarm_schedule", exception.getMessage());
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw exception;
            }
        }
    }

    public static void startJob(Context context, int id, long interval) {
        KeepAliveUtils.logInfo(LOG_TAG, "startScheduleJob id: " + id + ", interval: " + interval);
        // -1 is treated as an invalid id: it throws when keep-alive is disabled, otherwise it gets
        // a sniffer report and a silent return.
        if (id == -1) {
            SnifferUtil.logSmell("keepalive", "schedule_job",
                    "start_schedule_job");
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw new IllegalArgumentException("jobId illegal:" + id);
            }
            return;
        }
        // Stopping first drops the old record and queues cancellation of any earlier alarm and job
        // for this id, so a restart replaces the schedule rather than adding a second one.
        stopJob(context, id);
        startJobInternal(context, id, interval);
    }

    /**
     * 记录任务并同时通过 Alarm 与 JobScheduler 调度
     */
    private static void startJobInternal(Context context, int id, long interval) {
        // Records are written synchronously on the caller's thread, and this wall-clock start time
        // is what JobRecord.isExpired later compares against.
        scheduledJobIds.add(id);
        jobRecords.put(id, new JobRecord(id, System.currentTimeMillis(), interval));
        KeepAliveUtils.logInfo(LOG_TAG, "realStartSchedule id:" + id + " interval:" + interval);

        // The alarm is set on a background thread while the JobScheduler request is posted through
        // KeepAliveManager, so neither platform call runs on the caller's thread.
        KeepAliveThreadManager.getInstance().execute(KeepAliveThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                setAlarmSchedule(context, id, interval);
            }
        });

        scheduleJobService(context, id, interval);
    }

    public static void startAllDeadJobs(Context context) {
        KeepAliveUtils.logInfo(LOG_TAG, "startScheduleAllDeadJob: ");

        if (jobRecords.size() > 0) {
            // Iterates over a copy because startJob calls stopJob, which removes the record, and
            // then puts a new one; changing jobRecords while walking its live values view could
            // throw ConcurrentModificationException.
            for (JobRecord record : new ArrayList<>(jobRecords.values())) {
                // Example: a job started with interval 60,000 ms counts as dead once more than
                // 240,000 ms have passed since its recorded start, and restarting it resets
                // startTime to now.
                if (record.isExpired()) {
                    KeepAliveUtils.logInfo(LOG_TAG, "real startScheduleAllDeadJob " + record.jobId);
                    SnifferUtil.logKeepAliveEvent("schedule_dead_job", "schedule_dead_job");
                    startJob(context, record.jobId, record.interval);
                }
            }
        }
    }

    public static void stopAllJobs(Context context) {
        if (scheduledJobIds != null && scheduledJobIds.size() > 0) {
            // This uses a copy because stopJob removes each id from scheduledJobIds during
            // the loop.
            for (int id : new ArrayList<>(scheduledJobIds)) {
                stopJob(context, id);
            }
        }
        // Also cancels the separate polling job owned by PollingWakeUpJobService, only on API 21
        // and later and while the strategy is active.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && KeepAliveUtils.isStrategyActive()) {
            PollingWakeUpJobService.cancelPollingJob(context);
        }
        KeepAliveUtils.logInfo(LOG_TAG, "alarm stop all job");
    }


    public static void stopJob(Context context, int id) {
        KeepAliveUtils.logInfo(LOG_TAG, "realStopSchedule id: " + id);
        // Both cancellations run asynchronously while the set and map entries are removed at once,
        // so code running right after this call already sees no record for the id.
        stopJobService(context, id);
        stopAlarmJob(context, id);
        scheduledJobIds.remove(id);
        jobRecords.remove(id);
    }

    private static void stopJobService(Context context, int id) {
        KeepAliveUtils.logInfo(LOG_TAG, "stopJobServiceSchedule with id: " + id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                final Context myContext = context;
                final int myId = id;
                // The cancel runs later on KeepAliveManager's posting target; this catch covers
                // only the posting, and failures of the cancel itself are handled inside
                // cancelJob.
                KeepAliveManager.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        cancelJob(myContext, myId);
                    }
                });
            } catch (Exception exception) {
                SnifferUtil.logSmellDetail("keepalive", "schedule_job",
                        "stop_jobservice_schedule", exception.getMessage());
                if (!KeepAliveUtils.isKeepAliveEnabled()) {
                    throw exception;
                }else{
                    KeepAliveUtils.logError(LOG_TAG, exception);
                }
            }
        }
    }

    private static void cancelJobInternal(Context context, int jobId) {
        // Cancels directly on the calling thread, with the same gate and rethrow-or-log rule as
        // cancelJob.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(jobId);
        } catch (Exception exception) {
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw exception;
            } else {
                KeepAliveUtils.logError(LOG_TAG, exception);
            }
        }
    }

    /**
     * 停止 Alarm 与 JobScheduler 调度，不移除任务记录
     */
    public static void stopSchedule(Context context, int id) {
        // Leaves scheduledJobIds and jobRecords untouched, so the job stays listed in both and
        // startAllDeadJobs can restart it once its record expires.
        stopAlarmJob(context, id);
        stopJobService(context, id);
    }

    private static void stopAlarmJob(Context context, int id) {
        KeepAliveUtils.logInfo(LOG_TAG, "stopAlarmSchedule with id: " + id);
        final Context myContext = context;
        final int myId = id;
        // The alarm cancel runs on the same background thread type that setAlarmSchedule is run
        // on.
        KeepAliveThreadManager.getInstance().execute(KeepAliveThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                cancelAlarm(myContext, myId);
            }
        });
    }

    private static void cancelAlarmInternal(Context context, int id) {
        // Direct-call counterpart of cancelAlarm, with the same intent key and error handling.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        try {
            PendingIntent pintent = buildAlarmIntent(context, id, 0);
            alarmManager.cancel(pintent);
        } catch (Exception exception) {
            SnifferUtil.logSmellDetail("keepalive", "schedule_job",
                    "stop_alarm_schedule", exception.getMessage());
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw exception;
            }
        }
    }

    private static void scheduleJobService(Context context, int jobId, long interval) {
        // Requires API 23 even though scheduleJob accepts API 21, so on API 21 and 22 only the
        // alarm path schedules the job.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        KeepAliveUtils.logInfo(LOG_TAG, "set jobSchedule id: " + jobId + ", interval: " + interval);
        try {
            ComponentName serviceName = new ComponentName(context, JobService.class);
            JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceName);
            // The job may not run before interval ms have passed; with auto-start enabled the
            // deadline forces it to run by interval plus 30,000, for example by 90,000 ms when
            // interval is 60,000.
            builder.setMinimumLatency(interval);

            //自启动权限开启时,设置最迟拉活时间,使触发时间缩短
            if (KeepAliveUtils.isAutoStartEnabled()) {
                builder.setOverrideDeadline(interval + OVERRIDE_DEADLINE_MS);
            }
            PersistableBundle bundle = new PersistableBundle();
            bundle.putLong("interval", interval);
            builder.setExtras(bundle);
            // build() runs only when the posted task runs, outside both this catch and
            // scheduleJob's try block.
            final JobInfo.Builder myBuilder = builder;
            final Context myContext = context;
            KeepAliveManager.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    scheduleJob(myContext, myBuilder.build());
                }
            });
        } catch (Exception exception) {
            SnifferUtil.logSmellDetail("keepalive", "schedule_job",
                    "schedule_by_jobservice", exception.getMessage());
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw exception;
            } else {
                KeepAliveUtils.logInfo(LOG_TAG, "set jobSchedule err:" + exception);
            }
        }
    }

    private static void scheduleJobSafely(Context context, JobInfo jobInfo) {
        // Same gate, schedule call and rethrow-or-log rule as scheduleJob.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(jobInfo);
        } catch (Exception exception) {
            SnifferUtil.logSmellDetail("keepalive", "schedule_job",
                    "safe_schedule_job", exception.getMessage());
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw exception;
            } else {
                KeepAliveUtils.logError(LOG_TAG, exception);
            }
        }
    }

    private static void setAlarmScheduleInternal(Context context, int id, long interval) {
        // Same steps as setAlarmSchedule: cancel the previous alarm for this id, then set a
        // one-shot wakeup alarm interval ms ahead on the elapsed-realtime clock.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pintent = null;
        try {
            pintent = buildAlarmIntent(context, id, interval);
            alarmManager.cancel(pintent);
        } catch (Exception exception) {
            SnifferUtil.logSmellDetail("keepalive", "schedule_job",
                    "alarmmanager_cancel", exception.getMessage());
            KeepAliveUtils.logError(LOG_TAG, exception);
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw exception;
            }
        }
        if (pintent == null) {
            return;
        }

        KeepAliveUtils.logInfo(LOG_TAG, "setAlarm, interval: " + interval);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 23 后，允许闲时发送
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + interval, pintent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval,
                        pintent);
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, pintent);
            }
        } catch (Exception exception) {
            SnifferUtil.logSmellDetail("keepalive", "schedule_job",
                    "alarmmanager_set", exception.getMessage());
            KeepAliveUtils.logError(exception);
            if (!KeepAliveUtils.isKeepAliveEnabled()) {
                throw exception;
            }
        }
    }

    private static PendingIntent buildAlarmIntent(Context context, int id, long interval) {
        // Setting and cancelling alarms both go through here, so the action string, and with it
        // PendingIntent matching, stays the same for a given id.
        return buildPendingServiceIntent(context, id, interval, "com.sankuai.meituan.ACTION_DO_ALARM_JOB");
    }

    private static Intent buildScheduleIntent(Context context, int id, long interavl) {
        // Uses a different action, so this intent would not match the alarm PendingIntent for the
        // same id.
        return buildServiceIntent(context, id, interavl, "com.sankuai.meituan.ACTION_SCHEDULE_JOB");
    }

    private static PendingIntent buildPendingServiceIntent(Context context, int id, long interval, String action) {
        final Intent intent = buildServiceIntent(context, id, interval, action);

        // With FLAG_UPDATE_CURRENT an existing PendingIntent with the same request code and
        // matching intent is reused and its extras replaced, so each id maps to one alarm intent
        // and the latest interval wins.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getService(context, id, intent, flag);
    }

    private static Intent buildServiceIntent(Context context, int id, long interval, String action) {
        // Explicit component plus action; job_id and job_intent_interval are the extras the target
        // service receives with each alarm.
        Intent intent = new Intent(context, JobServiceCompat.class);
        intent.setAction(action);
        intent.putExtra("job_id", id);
        intent.putExtra("job_intent_interval", interval);
        return intent;
    }

    static final class JobRecord {

        public Integer jobId;

        /**
         * Wall-clock millis from System.currentTimeMillis, so a change to the device clock shifts
         * when the record expires.
         */
        public long startTime;

        /**
         * Expected period in ms, the same value handed to the alarm and to the JobScheduler job.
         */
        public long interval;

        public JobRecord(Integer jobId, long startTime, long interval) {
            this.jobId = jobId;
            this.startTime = startTime;
            this.interval = interval;
        }

        private boolean isExpired() {
            // The product is computed in long arithmetic because interval is long, so large
            // intervals do not overflow int; a zero interval makes a record expire as soon as any
            // time has passed.
            return System.currentTimeMillis() - startTime > (DEAD_JOB_FACTOR * interval);
        }
    }
}
