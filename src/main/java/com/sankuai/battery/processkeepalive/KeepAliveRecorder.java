/*
 * Tracks what keeps the app process alive in the background: services, MediaPlayer playback,
 * activities started while the screen is off, alarms, wake locks and scheduled jobs. Public hooks
 * check the cached enabled flag on the caller's thread, build an extra map and queue a task. The
 * task re-reads the flag from BatteryStorage, then either appends an AliveReason or removes
 * matching stored reasons from every tracked process. reportKeepAliveInfo gathers reasons whose
 * background time passed a threshold, groups them by reason name and stack, reports JSON, and
 * deletes what it reported. In debug mode, playing MediaPlayers are also tracked in an in-memory
 * map.
 */
package com.sankuai.battery.processkeepalive;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.battery.report.BatteryReportUtils;
import com.sankuai.battery.utils.BatteryStorage;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进程保活监控数据记录者
 */
public final class KeepAliveRecorder {

    public static final String TAG = "KeepAliveRecorder";

    /**
     * Keys under which applyConfig persists the config in BatteryStorage and the load methods read
     * it back. The config can therefore be changed in storage without touching the cached static
     * fields.
     */
    public static final String ENABLE_KEY = "process_keep_alive_enable";
    public static final String COLLECT_STACK_KEY = "process_keep_alive_collect_stack_enable";
    public static final String RATE_KEY = "process_keep_alive_rate";

    /**
     * Created lazily by executeTask and used by every background step of this class, including the
     * lifecycle callbacks.
     */
    public static ExecutorService executor;

    /**
     * Idle limit for debug media entries, in milliseconds. An entry whose lastTime is more than
     * this far in the past is purged by cleanExpiredMediaInfo.
     */
    public static final long EXPIRE_MILLIS = 60 * 1000L;

    /**
     * Cached copies of the persisted config, overwritten by each load call and by applyConfig. The
     * hooks test enabled without I/O, and the queued tasks re-check storage. A rate of -1 makes
     * shouldSample false, since Math.random() is never below 0.
     */
    public static boolean enabled = false;
    public static boolean collectStack = false;
    public static double rate = -1;

    /**
     * 记录Activity启动事件
     */
    private static void recordActivityStart(Activity activity) {
        if (!enabled) {
            return;
        }
        // Remembers the class name so that onActivityDestroyed only queues a removal for activity
        // classes that were recorded here.
        activityNames.add(activity.getClass().getName());
        Context context = activity.getApplicationContext();
        boolean needCollectStack = loadCollectStack(context);
        String stack = needCollectStack ? Log.getStackTraceString(new Throwable()) : "disable";
        Map<String, Object> extra = new HashMap<>();
        extra.put("action", activity.getIntent().getAction());
        recordKeepAliveSource(context, 2,
                activity.getClass().getName(), stack, extra);
    }

    /**
     * 记录Activity销毁事件
     */
    private static void recordActivityDestroy(Activity activity) {
        if (!enabled) {
            return;
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put("component", activity.getClass().getName());
        recordEventAsync(activity.getApplicationContext(), 2, extra);
    }

    /**
     * 记录Service启动事件
     */
    public static void recordServiceStart(Service service) {
        if (!enabled) {
            return;
        }
        if (service != null) {
            boolean needCollectStack = loadCollectStack(service.getApplication());
            String stack = needCollectStack ? Log.getStackTraceString(new Throwable()) : "disable";
            recordKeepAliveSource(service.getApplication(), 0,
                    service.getClass().getName(), stack, null);
        }
    }

    /**
     * 记录MediaPlayer开始播放事件
     */
    public static void recordMediaStart(MediaPlayer player) {
        if (debug) {
            recordMediaPlaying(player);
        }
        if (!enabled) {
            return;
        }
        if (player != null) {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("mediaType", "MediaPlayer");
            extra.put("mediaPlayer", player.toString());
            extra.put("isLooping", player.isLooping());
            recordEvent(1, extra);
        }
    }

    /**
     * The same map object goes both to the debug tracker and to the recorded event. The count,
     * firstTime and lastTime fields that addStartPlayMediaInfo writes into it can therefore appear
     * in the stored extra.
     */
    private static void recordMedia(Map<String, Object> extras) {
        if(debug) {
            addStartPlayMediaInfo(extras);
        }
        if (!enabled) {
            return;
        }
        recordEvent(1, extras);
    }

    /**
     * 记录AlarmManager事件
     */
    public static void recordAlarm(int type, long triggerAtMillis, PendingIntent operation, Map<String, Object> extras) {
        if (!enabled) {
            return;
        }
        // Stores a readable label for the alarm type. Any value other than the four AlarmManager
        // constants is stored as "UNKNOWN".
        switch (type) {
            case AlarmManager.RTC_WAKEUP: {
                extras.put("type", "RTC_WAKEUP");
                break;
            }
            case AlarmManager.RTC: {
                extras.put("type", "RTC");
                break;
            }
            case AlarmManager.ELAPSED_REALTIME_WAKEUP: {
                extras.put("type", "ELAPSED_REALTIME_WAKEUP");
                break;
            }
            case AlarmManager.ELAPSED_REALTIME: {
                extras.put("type", "ELAPSED_REALTIME");
                break;
            }
            default: {
                extras.put("type", "UNKNOWN");
                break;
            }
        }
        extras.put("triggerAtMillis", triggerAtMillis);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            extras.put("creatorPackage", operation.getCreatorPackage());
            extras.put("creatorUid", operation.getCreatorUid());
        }
        recordEvent(3, extras);
    }

    /**
     * 记录WakeLock持有事件
     */
    public static void recordWakeLockTimeout(PowerManager.WakeLock wakeLock, long timeout) {
        if (!enabled) {
            return;
        }
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("timeout", timeout);
        extra.put("wakeLock", new Gson().toJson(wakeLock));
        recordEvent(4, extra);
    }

    /**
     * 记录保活事件
     */
    private static void recordEvent(int type, Map<String, Object> extra) {
        Context context = Metrics.getInstance().context;
        Pair<String, String> pair = findCallerAndStack(context);
        recordKeepAliveSource(context, type, pair.first, pair.second, extra);
    }

    /**
     * 获取调用方的组件名
     */
    private static String getCurrentComponent() {
        Context context = Metrics.getInstance().context;
        String caller = findCallerAndStack(context).first;
        return caller;
    }

    /**
     * Returns (caller, full stack text). When collection is disabled it returns ("", "disable").
     * The caller is the class of the first frame after a BatteryAop frame that is not itself
     * BatteryAop. For frames [BatteryAop.a, BatteryAop.b, com.x.Player], the frame after a is b,
     * so it is skipped, and the frame after b gives "com.x.Player".
     */
    private static Pair<String, String> findCallerAndStack(Context context) {
        String caller = "";
        boolean needCollectStack = loadCollectStack(context);
        String stack = "disable";
        StringBuilder stackBuilder = new StringBuilder();
        if (needCollectStack) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            boolean foundCaller = false;
            for (int i = 0; i < elements.length; i++) {
                stackBuilder.append(elements[i].toString()).append("\n");
                // BatteryAop 之后的第一个非 BatteryAop 栈帧即为调用方
                if (!foundCaller && elements[i].getClassName().contains(".aop.BatteryAop")) {
                    String tmp = elements[i + 1].getClassName();
                    if (!tmp.contains(".aop.BatteryAop")) {
                        foundCaller = true;
                        caller = tmp;
                    }
                }
            }
            stack = stackBuilder.toString();
        }

        return new Pair<>(caller, stack);
    }

    /**
     * Job 开始调度
     */
    public static void recordJobStart(JobInfo jobInfo) {
        if (!enabled) {
            return;
        }
        if (jobInfo == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Context context = Metrics.getInstance().context;
            String stack = loadCollectStack(context) ? Log.getStackTraceString(new Throwable()) : "disable";
            Map<String, Object> extra = new HashMap<>();
            extra.put("jobId", String.valueOf(jobInfo.getId()));
            extra.put("isPeriodic", jobInfo.isPeriodic());
            // Periodic jobs store their interval. Non-periodic jobs store a flex value, and only
            // on API 24+.
            if (jobInfo.isPeriodic()) {
                extra.put("intervalMillis", jobInfo.getIntervalMillis());
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    extra.put("flexMillis", jobInfo.getFlexMillis());
                }
            }
            extra.put("isRequireDeviceIdle", jobInfo.isRequireDeviceIdle());
            extra.put("isRequireCharging", jobInfo.isRequireCharging());
            extra.put("isPersisted", jobInfo.isPersisted());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                extra.put("isRequireBatteryNotLow", jobInfo.isRequireBatteryNotLow());
            }
            extra.put("minLatencyMillis", jobInfo.getMinLatencyMillis());
            extra.put("maxExecutionDelayMillis", jobInfo.getMaxExecutionDelayMillis());

            recordKeepAliveSource(context, 5, jobInfo.getService().getClassName(), stack, extra);
        }
    }

    /**
     * startTime is captured before queuing, so the reason's timestamp is the call time, not the
     * time the queue gets to the task. The worker checks the persisted enabled flag again, because
     * the config may have changed between the call and the run.
     */
    private static void recordKeepAliveSource(final Context context, final int type, final String component,
                                              final String stack, final Map<String, Object> extra) {
        final long startTime = System.currentTimeMillis();
        executeTask(new Runnable() {
            @Override
            public void run() {
                boolean enabled = loadEnabled(context);
                if (!enabled) {
                    return;
                }

                KeepAliveInfo.AliveReason reason = new KeepAliveInfo.AliveReason(startTime);
                reason.type = type;
                reason.addExtra("reason", ApplicationKeepAliveInfo.getReasonName(type));
                reason.addExtra("component", component);
                // A null or empty stack is stored as the literal "null".
                reason.addExtra("stack", TextUtils.isEmpty(stack) ? "null" : stack);
                // This is the page name at the time the task runs, which can differ from the page
                // at the time of the call.
                reason.addExtra("foregroundActivity", AppBus.getInstance().getCurrentPageName());
                if (extra != null && !extra.isEmpty()) {
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        reason.addExtra(entry.getKey(), entry.getValue());
                    }

                }

                XLog.i(TAG, "recordProcessKeepAliveSourceInfo 记录保活原因:", reason);
                BatteryStorage.addKeepAliveInfo(context, reason);
            }
        });
    }

    /**
     * Synchronized so that two threads calling for the first time don't each create an executor.
     */
    private static synchronized void executeTask(Runnable runnable) {
        if (executor == null) {
            executor = Jarvis.newSingleThreadExecutor("KeepAliveRecorder");
        }
        executor.execute(runnable);
    }

    /**
     * Resolves the intent to a concrete service through PackageManager, and ignores intents that
     * resolve to nothing. The service's fully qualified name is used as the type-0 component,
     * which matches the class name that recordServiceStart stored.
     */
    public static void recordServiceIntent(Context context, Intent serviceIntent) {
        if (!enabled) {
            return;
        }
        if (serviceIntent != null) {
            ResolveInfo info = context.getPackageManager().resolveService(serviceIntent, 0);
            if (info != null && info.serviceInfo != null) {
                ServiceInfo serviceInfo = info.serviceInfo;
                Map<String, Object> extra = new HashMap<>();
                extra.put("component", serviceInfo.name);
                recordEventAsync(context, 0, extra);
            }
        }
    }

    public static void recordServiceComponent(Service service) {
        if (!enabled) {
            return;
        }
        if (service != null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("component", service.getClass().getName());
            recordEventAsync(service.getApplication(), 0, extra);
        }
    }

    /**
     * When monitoring is off the user's listener is installed without the wrapper.
     */
    public static void setMediaCompletionListener(MediaPlayer player, MediaPlayer.OnCompletionListener userListener) {
        if(!enabled) {
            player.setOnCompletionListener(userListener);
            return;
        }
        // Completion now also triggers recordMediaStop, which removes the playback reason that was
        // recorded at start.
        player.setOnCompletionListener(new CompletionListenerWrapper(userListener));
    }

    /**
     * Calls the user's listener first and the internal listener second. Either may be null and is
     * then skipped. The internal listener clears both the stored reason and the debug entry for
     * the player.
     */
    public static final class CompletionListenerWrapper implements MediaPlayer.OnCompletionListener {
        public MediaPlayer.OnCompletionListener userListener;
        public MediaPlayer.OnCompletionListener internalListener;

        public CompletionListenerWrapper(MediaPlayer.OnCompletionListener userListener) {
            this.userListener = userListener;
            this.internalListener = new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    XLog.d(TAG, "setOnCompletionListener onCompletion");
                    KeepAliveRecorder.recordMediaStop(mp);
                }
            };
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (userListener != null) {
                userListener.onCompletion(mp);
            }
            if (internalListener != null) {
                internalListener.onCompletion(mp);
            }
        }
    }

    /**
     * Debug removal runs before the enabled check. The queued removal matches type-1 reasons by
     * the player's toString(). The added "component" is not used by isMediaPlayerMatch.
     */
    public static void recordMediaStop(MediaPlayer player) {
        if (debug) {
            recordMediaStopInternal(player);
        }
        if (!enabled) {
            return;
        }
        if (player != null) {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("mediaPlayer", player.toString());
            extra.put("component", getCurrentComponent());
            recordEventByType(1, extra);
        }
    }

    /**
     * The "mediaPlayer" value in extra must be a String or null because of the cast. extra must
     * also be mutable, since "component" is written into it.
     */
    private static void recordMediaStopMap(Map<String, Object> extra) {
        if (debug) {
            removeStopPlayMediaInfo((String) extra.get("mediaPlayer"));
        }
        if (!enabled) {
            return;
        }
        extra.put("component", getCurrentComponent());
        recordEventByType(1, extra);
    }

    /**
     * Removal succeeds only if the lock serializes to the same JSON as when recordWakeLockTimeout
     * stored it.
     */
    public static void recordWakeLockRelease(PowerManager.WakeLock wakeLock) {
        if (!enabled) {
            return;
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put("component", getCurrentComponent());
        extra.put("wakeLock", new Gson().toJson(wakeLock));
        recordEventByType(4, extra);
    }

    /**
     * A null operation records nothing, and extra must be non-null. Matching depends on the
     * "alarmManager" string in extra and on the stored trigger time still being in the future.
     */
    public static void recordAlarmCancel(PendingIntent operation, Map<String, Object> extra) {
        if (!enabled) {
            return;
        }
        if (operation != null) {
            extra.put("component", getCurrentComponent());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                extra.put("creatorUid", operation.getCreatorUid());
            }
            recordEventByType(3, extra);
        }
    }

    /**
     * Does nothing below Lollipop. Matches stored type-5 reasons by the jobId string only.
     */
    public static void recordJobCancel(JobInfo jobInfo) {
        if (!enabled) {
            return;
        }

        if (jobInfo == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String className = jobInfo.getService().getClassName();
            Map<String, Object> extra = new HashMap<>();
            extra.put("component", className);
            extra.put("jobId", String.valueOf(jobInfo.getId()));

            recordEventByType(5, extra);
        }
    }

    private static void recordEventByType(int type, Map<String, Object> extra) {
        Context context = Metrics.getInstance().context;
        recordEventAsync(context, type, extra);
    }

    /**
     * Walks every process name stored under "process_name_set_keep_alive" and loads that process's
     * KeepAliveInfo list. It removes reasons matching the event and writes a list back only when
     * something was removed. It returns early if monitoring was turned off or no process is
     * tracked.
     */
    private static void recordEventAsync(final Context context, final int reasonType, final Map<String, Object> extra) {
        executeTask(new Runnable() {
            @Override
            public void run() {
                boolean enabled = loadEnabled(context);
                if (!enabled) {
                    return;
                }

                Set<String> processNameSet = BatteryStorage.getProcessNameSet(context, "process_name_set_keep_alive");
                if (processNameSet == null || processNameSet.isEmpty()) {
                    return;
                }
                for (String processName : processNameSet) {
                    List<KeepAliveInfo> reasonList = BatteryStorage.getKeepAliveInfo(context, processName);
                    if (reasonList.isEmpty()) {
                        continue;
                    }
                    boolean needUpdate = removeMatchingReasons(reasonList, reasonType, extra);
                    if (needUpdate) {
                        BatteryStorage.setKeepAliveInfo(context, reasonList, processName);
                    }
                }
            }
        });
    }

    /**
     * Returns true if any info in the list lost at least one reason. Infos with no reasons are
     * skipped.
     */
    private static boolean removeMatchingReasons(List<KeepAliveInfo> reasonList, int reasonType, Map<String, Object> extra) {
        boolean needUpdate = false;
        for (KeepAliveInfo keepAliveInfo : reasonList) {
            if (keepAliveInfo.aliveReasonList.isEmpty()) {
                continue;
            }
            boolean needUpdate1 = removeMatchingFromInfo(keepAliveInfo, reasonType, extra);
            needUpdate = needUpdate | needUpdate1;
        }
        return needUpdate;
    }

    /**
     * Only reasons of the same type are considered, and nothing is removed when extra is null or
     * empty. Types 0–5 need a key match. Any other type removes every reason of that type.
     */
    private static boolean removeMatchingFromInfo(KeepAliveInfo keepAliveInfo, int reasonType, Map<String, Object> extra) {
        boolean needUpdate = false;
        Iterator<KeepAliveInfo.AliveReason> reasonIterator = keepAliveInfo.aliveReasonList.iterator();
        while (reasonIterator.hasNext()) {
            KeepAliveInfo.AliveReason reason = reasonIterator.next();
            if (reason.type == reasonType && extra != null && !extra.isEmpty()) {
                switch (reasonType) {
                    // Service、Activity 按组件名匹配
                    case 0:
                    case 2: {
                        if (isComponentMatch(reason, extra)) {
                            needUpdate = true;
                            XLog.i(TAG, "removeNeedDeletedKeepAliveReasons 成功删除保活记录:", reason);
                            reasonIterator.remove();
                        }
                        break;
                    }
                    case 1: {
                        if (isMediaPlayerMatch(reason, extra)) {
                            needUpdate = true;
                            XLog.i(TAG, "removeNeedDeletedKeepAliveReasons 成功删除保活记录:", reason);
                            reasonIterator.remove();
                        }
                        break;
                    }
                    case 3: {
                        if (isAlarmMatch(reason, extra)) {
                            needUpdate = true;
                            XLog.i(TAG, "removeNeedDeletedKeepAliveReasons 成功删除保活记录:", reason);
                            reasonIterator.remove();
                        }
                        break;
                    }
                    case 4: {
                        if (isWakeLockMatch(reason, extra)) {
                            needUpdate = true;
                            XLog.i(TAG, "removeNeedDeletedKeepAliveReasons 成功删除保活记录:", reason);
                            reasonIterator.remove();
                        }
                        break;
                    }
                    case 5: {
                        if (isJobMatch(reason, extra)) {
                            needUpdate = true;
                            XLog.i(TAG, "removeNeedDeletedKeepAliveReasons 成功删除保活记录:", reason);
                            reasonIterator.remove();
                        }
                        break;
                    }
                    default: {
                        needUpdate = true;
                        XLog.i(TAG, "removeNeedDeletedKeepAliveReasons 成功删除保活记录:", reason);
                        reasonIterator.remove();
                        break;
                    }
                }
            }
        }

        return needUpdate;
    }

    /**
     * Compares the "component" extras. A missing component in the event never matches.
     */
    private static boolean isComponentMatch(KeepAliveInfo.AliveReason reason, Map<String, Object> extra) {
        String currentComponent = (String) extra.get("component");
        boolean equal = currentComponent != null && currentComponent.equals(reason.extra.get("component"));
        if (!equal) {
            XLog.d(TAG, "isComponentEqual 保活记录不删除：组件名不相等", "，reason:", reason.extra.get("reason"), "，className:", extra.get("component"), ", time:", TimeUtil.formatTimeStamp(reason.ts));
        }
        return equal;
    }

    /**
     * Compares player toString() identities. A missing value in the event never matches.
     */
    private static boolean isMediaPlayerMatch(KeepAliveInfo.AliveReason reason, Map<String, Object> extra) {
        String mediaPlayer = (String) extra.get("mediaPlayer");
        boolean equal = mediaPlayer != null && mediaPlayer.equals(reason.extra.get("mediaPlayer"));
        if (!equal) {
            XLog.d(TAG, "isMediaPlayerNeedDeleted 保活记录不删除：不是同一个播放器对象", "，mediaPlayer:", reason.extra.get("mediaPlayer"), ", time:", TimeUtil.formatTimeStamp(reason.ts));
        }
        return equal;
    }

    /**
     * Removes a record only if the identifiers match and the stored trigger time has not passed
     * yet, because a cancel after the alarm has fired leaves the record in place. A missing
     * trigger time also keeps the record.
     */
    private static boolean isAlarmMatch(KeepAliveInfo.AliveReason reason, Map<String, Object> extra) {
        String alarmManager = (String) extra.get("alarmManager");
        if (alarmManager == null || !alarmManager.equals(reason.extra.get("alarmManager"))) {
            XLog.d(TAG, "isAlarmManagerNeedDeleted 保活记录不删除，不是同一个AlarmManager:", reason.extra.get("alarmManager"), ", time:", TimeUtil.formatTimeStamp(reason.ts));
            return false;
        }
        long now;
        Double triggerAtMillis = (Double) reason.extra.get("triggerAtMillis");
        // 小于该值的触发时间按开机时长计，否则按墙上时间计
        if (triggerAtMillis != null && triggerAtMillis.doubleValue() < 1.7040384E12) {
            now = SystemClock.elapsedRealtime();
        } else {
            now = System.currentTimeMillis();
        }
        // Example: with a trigger time of 5,000,000 and now at 4,200,000 the record is removed.
        // With now at 5,100,000 it is kept.
        boolean isValid = triggerAtMillis != null && now <= triggerAtMillis;
        if (!isValid) {
            XLog.d(TAG, "isAlarmManagerNeedDeleted 保活记录不删除：取消无效", "，className:", extra.get("component"), ", time:", TimeUtil.formatTimeStamp(reason.ts));
        }
        return isValid;
    }

    /**
     * A missing wakeLock string in the event never matches.
     */
    private static boolean isWakeLockMatch(KeepAliveInfo.AliveReason reason, Map<String, Object> extra) {
        String wakeLock = (String) extra.get("wakeLock");
        boolean equal = wakeLock != null && wakeLock.equals(reason.extra.get("wakeLock"));
        if (!equal) {
            XLog.d(TAG, "isWakeLockNeedDeleted 保活记录不删除：不是同一个WakeLock", "，className:", extra.get("component"), ", time:", TimeUtil.formatTimeStamp(reason.ts));
        }
        return equal;
    }

    /**
     * jobId is compared as a String on both sides. A missing id never matches.
     */
    private static boolean isJobMatch(KeepAliveInfo.AliveReason reason, Map<String, Object> extra) {
        boolean equal;
        String jobId = (String) extra.get("jobId");
        equal = jobId != null && jobId.equals(reason.extra.get("jobId"));
        if (!equal) {
            XLog.d(TAG, "isJobSchedulerNeedDeleted 保活记录不删除：jobId不相等", "，className:", extra.get("component"), ", time:", TimeUtil.formatTimeStamp(reason.ts));
        }

        return equal;
    }

    /**
     * 按采样率决定是否上报
     */
    private static boolean shouldSample(Context context) {
        return Math.random() <= loadRate(context);
    }

    /**
     * Only started and destroyed do any work, and both queue it on the executor so that
     * activityNames is touched from the queued tasks.
     */
    static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull final Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull final Activity activity) {
            executeTask(new Runnable() {
                @Override
                public void run() {
                    PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                    // A start is recorded only while the screen is not interactive. isInteractive
                    // needs API 20, so below that nothing is recorded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && powerManager != null && !powerManager.isInteractive()) {
                        recordActivityStart(activity);
                    }
                }
            });
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull final Activity activity) {
            executeTask(new Runnable() {
                @Override
                public void run() {
                    // Entries are not removed from activityNames here, so once a class has had a
                    // start recorded, any later destroy of it queues a removal.
                    if (activityNames.contains(activity.getClass().getName())) {
                        recordActivityDestroy(activity);
                    }
                }
            });
        }
    }

    /**
     * Without this registration no activity start or destroy is tracked.
     */
    public static void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    /**
     * Reads the persisted flag and overwrites the cached field, so the cheap guard in each hook
     * follows the last value read.
     */
    public static boolean loadEnabled(Context context) {
        enabled = BatteryStorage.getBoolean(context, ENABLE_KEY, false);
        return enabled;
    }

    private static boolean loadCollectStack(Context context) {
        collectStack = BatteryStorage.getBoolean(context, COLLECT_STACK_KEY, false);
        return collectStack;
    }

    private static double loadRate(Context context) {
        rate = BatteryStorage.getDouble(context, RATE_KEY, -1.0);
        return rate;
    }

    /**
     * A plain HashSet, updated in this class only from tasks on the executor.
     */
    public static final Set<String> activityNames = new HashSet<>();

    /**
     * interval is in milliseconds and is reported in seconds as bgLongActivityTime. timeThreshold
     * is in seconds. Reasons are grouped first, then the JSON and the sampled grouped traces are
     * reported, and then the reported records are cleared. If nothing passes the threshold,
     * nothing is reported or cleared.
     */
    public static void reportKeepAliveInfo(Context context, long interval, double timeThreshold) {
        boolean enabled = loadEnabled(context);
        if (!enabled) {
            XLog.i(TAG, "reportProcessKeepAliveInfo 保活监控总开关未开，直接返回");
            return;
        }

        // This one wall-clock timestamp serves as the report time for filtering, for the date
        // extra and for clearing. Filtering and clearing therefore judge each info at the same
        // moment.
        long realIntervalMillis = System.currentTimeMillis();
        String processName = ProcessUtils.getCurrentProcessName();

        Map<String, Map<String, Pair<Integer, List<String>>>> stackInfoMap = new HashMap<>();
        JSONArray reasonArray = buildReasonArray(context, processName, realIntervalMillis, timeThreshold, stackInfoMap);
        // This also covers the case where buildReasonArray returned null for an empty store,
        // because the map then stays empty.
        if (stackInfoMap.isEmpty()) {
            XLog.i(TAG, "reportProcessKeepAliveInfo 保活信息为空，不上报保活数据，进程:", processName);
            return;
        }
        JSONObject processObj = new JSONObject();
        long interval1 = TimeUnit.MILLISECONDS.toSeconds(interval);
        // -1 when no cold start was stored for this process.
        long coldStartTime = BatteryStorage.getLong(context, "last_cold_start_time_" + processName, -1L);
        try {
            JSONObject infoObj = new JSONObject();
            infoObj.put("bgLongActivityTime", interval1);
            String initTime = TimeUtil.formatTimeStamp(coldStartTime);
            infoObj.put("processInitTime", initTime);
            infoObj.put("reportTime", TimeUtil.formatTimeStamp(System.currentTimeMillis()));

            infoObj.put("aliveReason", reasonArray);
            processObj.put(processName, infoObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LinkedHashMap<String, Object> extras = new LinkedHashMap<>();
        extras.put("date", TimeUtil.formatTimeStamp(realIntervalMillis));
        BatteryReportUtils.reportKeepAlive(interval1, extras, processObj.toString());
        // The keep-alive JSON is always sent. Sampling only decides whether the grouped stacks are
        // also sent.
        boolean shouldSample = shouldSample(context);
        if (shouldSample) {
            BatteryReportUtils.reportGroupedTraces(stackInfoMap, extras, "mobile.battery.keepalive.exception", topStack);
        } else {
            XLog.i(TAG, "reportProcessKeepAliveInfo 未命中采样，不上报保活数据至Perf，采样率:", rate, "，进程:", processName);
        }

        // Clears with the same time and threshold used for filtering, so the infos just reported
        // are removed from storage.
        clearStaleInfo(context, processName, realIntervalMillis, timeThreshold);

        // Resets the running maximum so that the next report does not inherit this report's top
        // stack.
        topStack = "";
        topCount = 0;
    }

    /**
     * 出现次数最多的堆栈及其次数
     */
    public static String topStack = "";
    public static int topCount = 0;

    /**
     * Returns null when the process has no stored infos. The background base time is
     * lastOnBackgroundTime, or ts when that is 0. Example: a report time of 1,000,000 ms and a
     * base of 400,000 ms give 600 s. With a threshold of 300 the info's reasons are counted and
     * added.
     */
    private static JSONArray buildReasonArray(Context context, String processName, long reportTime, double timeThreshold, Map<String, Map<String, Pair<Integer, List<String>>>> stackInfoMap) {
        List<KeepAliveInfo> livedInfos = BatteryStorage.getKeepAliveInfo(context, processName);
        if (livedInfos.isEmpty()) {
            return null;
        }
        JSONArray reasonArray = new JSONArray();
        for (KeepAliveInfo keepAliveInfo : livedInfos) {
            long baseTime = keepAliveInfo.lastOnBackgroundTime == 0 ? keepAliveInfo.ts : keepAliveInfo.lastOnBackgroundTime;
            if (keepAliveInfo.aliveReasonList.isEmpty()) {
                continue;
            }

            long bgDuration = TimeUnit.MILLISECONDS.toSeconds(reportTime - baseTime);
            if (bgDuration < timeThreshold) {
                continue;
            }

            for (KeepAliveInfo.AliveReason matchedReason : keepAliveInfo.aliveReasonList) {
                countReason(matchedReason, stackInfoMap);
                JSONObject reasonObj = buildReasonJson(keepAliveInfo, matchedReason);
                reasonArray.put(reasonObj);
            }
        }
        return reasonArray;
    }

    /**
     * Groups by reason name, then by stack. Each reason adds its "count" extra, or 1 when that is
     * missing or zero, and appends its tsList. Example: a first reason without a count makes the
     * total 1, and a second with count 3 on the same stack makes it 4. With stack collection off,
     * all reasons of a name share the "disable" bucket.
     */
    private static void countReason(KeepAliveInfo.AliveReason matchedReason, Map<String, Map<String, Pair<Integer, List<String>>>> stackInfoMap) {
        String reasonName = (String) matchedReason.extra.get("reason");
        String stack = (String) matchedReason.extra.get("stack");
        Number degradeCountNumber = (Number) matchedReason.extra.get("count");

        int degradeCount = degradeCountNumber == null ? 0 : degradeCountNumber.intValue();
        Integer totalCount = null;
        List<String> alivedTimes = new ArrayList<>();
        if (stackInfoMap.containsKey(reasonName)) {
            Map<String, Pair<Integer, List<String>>> stackMap = stackInfoMap.get(reasonName);
            if (stackMap == null) {
                stackMap = new HashMap<>();
            }

            Pair<Integer, List<String>> countPair = stackMap.get(stack);
            if (countPair != null) {
                totalCount = countPair.first;
                alivedTimes = countPair.second;
            }

            if (totalCount == null) {
                totalCount = degradeCount == 0 ? 1 : degradeCount;
            } else {
                totalCount += degradeCount == 0 ? 1 : degradeCount;
            }

            // Appends into the list already held for this stack, which on the first insert for
            // that stack is a copy of the reason's tsList.
            alivedTimes.addAll(matchedReason.tsList);
            stackMap.put(stack, Pair.create(totalCount, alivedTimes));
        } else {
            Map<String, Pair<Integer, List<String>>> stackMap = new HashMap<>();

            totalCount = degradeCount == 0 ? 1 : degradeCount;
            alivedTimes.addAll(matchedReason.tsList);
            stackMap.put(stack, Pair.create(totalCount, alivedTimes));
            stackInfoMap.put(reasonName, stackMap);
        }

        // Strictly greater, so an equal count does not replace the current top stack.
        if (totalCount > topCount) {
            topCount = totalCount;
            topStack = stack;
        }
    }

    /**
     * Writes the time list and the formatted background and foreground times, then every extra.
     * JSONObject.put replaces existing keys, so an extra named "time" would overwrite the list.
     */
    private static JSONObject buildReasonJson(KeepAliveInfo keepAliveInfo, KeepAliveInfo.AliveReason matchedReason) {
        JSONObject reasonObj = new JSONObject();
        try {
            reasonObj.put("time", matchedReason.tsList);
            reasonObj.put("lastOnBackgroundTime", TimeUtil.formatTimeStamp(keepAliveInfo.lastOnBackgroundTime));
            reasonObj.put("lastOnForegroundTime", TimeUtil.formatTimeStamp(keepAliveInfo.lastOnForegroundTime));

            Map<String, Object> reasonExtra = matchedReason.extra;
            for (Map.Entry<String, Object> entry : reasonExtra.entrySet()) {
                reasonObj.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return reasonObj;
    }

    /**
     * 清理本次已上报的保活记录
     */
    private static void clearStaleInfo(Context context, String processName, final long realIntervalMillis, final double timeThreshold) {
        removeInfoByFilter(context, processName, new KeepAliveInfo.KeepAliveFilter() {
            @Override
            public boolean shouldRemove(KeepAliveInfo keepAliveInfo) {
                long baseTime = keepAliveInfo.lastOnBackgroundTime == 0 ? keepAliveInfo.ts : keepAliveInfo.lastOnBackgroundTime;
                return TimeUnit.MILLISECONDS.toSeconds(realIntervalMillis - baseTime) >= timeThreshold;
            }
        });
    }

    /**
     * Drops infos recorded before the given cold start time, which belong to an earlier run. -1
     * means no cold start time is stored, and then nothing is removed.
     */
    public static void clearKeepAliveInfo(Context context, final String processName, final long coldRunTs) {
        if (coldRunTs == -1) {
            XLog.i(TAG, "clearKeepAliveInfo 当前进程冷启动时间记录为空，直接返回，进程名:", processName);
            return;
        }

        removeInfoByFilter(context, processName, new KeepAliveInfo.KeepAliveFilter() {
            @Override
            public boolean shouldRemove(KeepAliveInfo keepAliveInfo) {
                boolean should = coldRunTs > keepAliveInfo.ts;
                if (should) {
                    XLog.i(TAG, "clearKeepAliveInfo 进程:", processName, "，删除非本次启动时间记录的保活信息:", keepAliveInfo);
                }

                return should;
            }
        });
    }

    /**
     * The filter is applied to every stored info, and the list is written back only when at least
     * one was removed.
     */
    private static void removeInfoByFilter(Context context, String processName, KeepAliveInfo.KeepAliveFilter filter) {
        List<KeepAliveInfo> livedInfos = BatteryStorage.getKeepAliveInfo(context, processName);
        if (livedInfos.isEmpty()) {
            XLog.i(TAG, "clearKeepAliveInfo 当前进程保活记录为空，直接返回，进程名:", processName);
            return;
        }

        boolean needUpdate = false;
        Iterator<KeepAliveInfo> alivedIterator = livedInfos.iterator();
        while (alivedIterator.hasNext()) {
            KeepAliveInfo keepAliveInfo = alivedIterator.next();
            if (filter.shouldRemove(keepAliveInfo)) {
                alivedIterator.remove();

                needUpdate = true;
            }
        }

        if (needUpdate) {
            BatteryStorage.setKeepAliveInfo(context, livedInfos, processName);
        }
    }

    /**
     * Debug-only playback state in memory, keyed by the player's toString(). Each value holds
     * mediaPlayer, isLooping, count, firstTime and lastTime, the two times being Long
     * milliseconds.
     */
    public static final ConcurrentHashMap<String, Map<String, Object>> mediaInfoMap = new ConcurrentHashMap<>();

    /**
     * Collects the expired keys first and removes them afterwards. Example: with lastTime at
     * 10,000 and now at 75,000, the gap of 65,000 exceeds 60,000, so the entry is purged. Entries
     * without a Long lastTime are kept.
     */
    private static void cleanExpiredMediaInfo() {
        if (!mediaInfoMap.isEmpty()) {
            long currentTime = System.currentTimeMillis();
            List<String> keyList = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> entry : mediaInfoMap.entrySet()) {
                String key = entry.getKey();
                Map<String, Object> mediaInfo = entry.getValue();
                if(mediaInfo != null){
                    Object obj = mediaInfo.get("lastTime");
                    if ((obj instanceof Long)) {
                        long lastTime = (long) obj;
                        if(currentTime - lastTime > EXPIRE_MILLIS) {
                            keyList.add(key);
                        }
                    }
                }
            }
            for (String key : keyList) {
                mediaInfoMap.remove(key);
                XLog.d(TAG, "cleanExpiredMediaInfo 清理过期数据，key为:",key);
            }
        }
    }

    /**
     * Keys missing from the config default to enable false, collectStack false and rate 0.1. With
     * a null config, the current cached values are persisted unchanged.
     */
    private static void applyConfig(Context context, JSONObject config) {
        if (config != null) {
            enabled = config.optBoolean("enable", false);
            collectStack = config.optBoolean("collectStackEnable", false);
            rate = config.optDouble("rate", 0.1);
        }

        BatteryStorage.putBoolean(context, ENABLE_KEY, enabled);
        BatteryStorage.putBoolean(context, COLLECT_STACK_KEY, collectStack);
        BatteryStorage.putDouble(context, RATE_KEY, rate);
        XLog.i(TAG, "setConfig:", config);
    }

    /**
     * Works on a copy so that the background tasks can keep changing the live map. firstTime and
     * lastTime are formatted as readable times. Returns null when debug is off or nothing is
     * tracked.
     */
    public static JSONArray getMediaInfoJSONArray() {
        if (debug && !mediaInfoMap.isEmpty()) {
            ConcurrentHashMap mediaInfoCache = new ConcurrentHashMap<String, Map<String,Object>>(mediaInfoMap);
            JSONArray mediaList = new JSONArray();
            Iterator iterator = mediaInfoCache.values().iterator();
            for (; iterator.hasNext();) {
                Map<String, Object> mediaInfo = (Map<String, Object>) iterator.next();
                JSONObject jSONObject = new JSONObject();
                for (Map.Entry entry : mediaInfo.entrySet()) {
                    try {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        if (TextUtils.equals(key, "firstTime") || TextUtils.equals(key, "lastTime")) {
                            value = TimeUtil.formatTimeStamp((long) value);
                        }
                        jSONObject.put(key, value);
                    } catch (JSONException e) {
                        XLog.e(TAG, "getMediaInfoJSONArray error:", e.getLocalizedMessage());
                    }
                }
                mediaList.put(jSONObject);
            }
            return mediaList;
        }
        return null;
    }


    /**
     * For a key already tracked, it updates the stored map: count goes up by one and lastTime is
     * refreshed, so the argument map is discarded. For a new key, the argument map itself becomes
     * the entry, with count 1. Example: a second start of the same player makes count 2 and leaves
     * firstTime unchanged. Expired entries are purged after each add.
     */
    private static void addStartPlayMediaInfo(final  Map<String, Object> mediaInfo) {
        executeTask(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> info = mediaInfo;
                if (info == null) return;
                String key = String.valueOf(info.get("mediaPlayer"));
                if(mediaInfoMap.containsKey(key)) {
                    info = mediaInfoMap.get(key);

                    if (info == null) return;

                    Integer count = (Integer) info.get("count");
                    if (count != null) {
                        info.put("count", count + 1);
                    }
                    info.put("lastTime", System.currentTimeMillis());
                }else {
                    info.put("count", 1);
                    info.put("firstTime", System.currentTimeMillis());
                    info.put("lastTime", System.currentTimeMillis());
                }
                mediaInfoMap.put(key, info);

                XLog.d(TAG, "addStartPlayMediaInfo 添加播放记录:", info, "，添加后mediaInfoMap 大小:", mediaInfoMap.size());
                cleanExpiredMediaInfo();
            }
        });
    }

    /**
     * Removes by the same toString() key used when adding. Removing a key that is not tracked
     * changes nothing.
     */
    private static void removeStopPlayMediaInfo(final String mediaPlayerCode) {
        executeTask(new Runnable() {
            @Override
            public void run() {
                mediaInfoMap.remove(mediaPlayerCode);
                XLog.d(TAG, "removeStopPlayMediaInfo 移除播放记录:", mediaPlayerCode, "，移除后mediaInfoMap 大小:", mediaInfoMap.size());
            }
        });
    }

    /**
     * Turns on the in-memory media tracking, which works independently of enabled.
     */
    public static boolean debug = false;

    public static void setDebug(boolean debug) {
        KeepAliveRecorder.debug = debug;
    }

    private static void recordMediaPlaying(MediaPlayer player) {
        if (player != null) {
            Map<String, Object> mediaMap = new HashMap<>();
            mediaMap.put("mediaPlayer", player.toString());
            mediaMap.put("isLooping", player.isLooping());
            addStartPlayMediaInfo(mediaMap);
        }

    }

    /**
     * player must be non-null, because toString() is called without a check.
     */
    private static void recordMediaStopInternal(MediaPlayer player) {
        removeStopPlayMediaInfo(player.toString());
    }

}
