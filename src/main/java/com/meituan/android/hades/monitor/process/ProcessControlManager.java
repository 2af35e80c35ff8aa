/*
 * Watches the running app processes once a minute and kills the processes named in a configured
 * list after everything has stayed below a foreground importance level for long enough. init must
 * run before startMonitor, because it sets up the context, the config, the storage, the
 * single-thread executor and controlList that the scheduled task reads. Each tick either resets or
 * raises backgroundCount. A persisted last-kill timestamp limits how often kills can happen. All
 * thresholds are read fresh from ProcessConfig.toJson on every call, with built-in defaults when
 * the JSON or a key is missing or unparsable.
 */
package com.meituan.android.hades.monitor.process;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProcessControlManager {

    /**
     * Every method first passes its arguments to PatchProxy.isSupport with this field. When that
     * reports support, the method returns the accessDispatch result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5034487501921695761L);
    }

    /**
     * Holder class for the singleton. INSTANCE is created only when the holder is first touched,
     * and JVM class initialisation makes that creation happen once even across threads.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ProcessControlManager INSTANCE = new ProcessControlManager();

        public static ProcessControlManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Goes through the holder, so the same ProcessControlManager is returned on every call that is
     * not dispatched through PatchProxy.
     */
    private static ProcessControlManager getInstance() {
        ChangeQuickRedirect changeQuickRedirect = ProcessControlManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "12a80b039bfc170693fc724db0658d0a", 4611686018427387904L)) {
            return (ProcessControlManager)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "12a80b039bfc170693fc724db0658d0a");
        }
        return SingletonHolder.getInstance();
    }

    public Context context;
    public ProcessConfig config;

    /**
     * The fixed period and initial delay of the monitor task, one minute. backgroundCount
     * therefore counts roughly minutes.
     */
    public final int checkIntervalMs = 1000 * 60;

    /**
     * Holds the last-kill timestamp under intervalKey. Because it is stored, that timestamp
     * outlives this instance, unlike backgroundCount.
     */
    public CIPStorageCenter storage;
    public ScheduledExecutorService executor;
    /**
     * Handle returned by scheduleAtFixedRate. It is kept here, but the shown code never cancels
     * it.
     */
    public ScheduledFuture<?> scheduledTask;

    public final String intervalKey = "key_process_control_interval";
    public final String tag = "ProcessControlManager";
    /**
     * Exact process names that may be killed. init fills it, and the task matches them against
     * RunningAppProcessInfo.processName with equals, not with a prefix or suffix match.
     */
    public List<String> controlList = new ArrayList<>();
    public final String cancelEvent = "process_close_cancel";
    public final String successEvent = "process_close_success";
    public final String selfFailedEvent = "process_close_self_failed";

    /**
     * Runs once per instance, guarded by initialized under the object lock, so a second call only
     * logs. The config is dereferenced for logging before any null check, so it must be non-null.
     */
    private synchronized void init(Context context, ProcessConfig config) {
        ChangeQuickRedirect changeQuickRedirect = ProcessControlManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, config}, this, changeQuickRedirect, false, "b6b2ec4a891e122ec49d451ee44f09b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, config}, this, changeQuickRedirect, false, "b6b2ec4a891e122ec49d451ee44f09b5");
            return;
        }
        if (initialized) {
            HadesLogger.logInfo("ProcessControlManager Already initialized");
            return;
        }
        HadesLogger.logInfo("ProcessControlManager init config=" + config.toJson());
        initialized = true;
        this.context = context;
        this.config = config;
        // Storage is named after this class and opened with mode 2. The executor gets the same tag
        // as its name.
        this.storage = CIPStorageCenter.instance(context, "ProcessControlManager", 2);
        this.executor = Jarvis.newSingleThreadScheduledExecutor(tag);
        // The string is parsed as a JSON object that holds a process_control_list array. If
        // parsing throws JSONException, the stack trace is printed and controlList stays empty, so
        // the task kills nothing.
        String str = getControlListJson();
        try {
            JSONArray jsonArray = new JSONObject(str).getJSONArray("process_control_list");
            for (int i = 0; i < jsonArray.length(); i++) {
                controlList.add(jsonArray.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Minimum gap between kill rounds, in minutes, defaulting to 10. For example,
     * {"process_control_interval":"15"} gives 15, and the run task turns that into 15*60*1000 =
     * 900000 ms.
     */
    public final long getControlInterval() {
        ChangeQuickRedirect changeQuickRedirect = ProcessControlManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "013e833bb06c41b9a5ecab813500d4ab", 4611686018427387904L)) {
            return (Long)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "013e833bb06c41b9a5ecab813500d4ab");
        }
        long j = 10;
        ProcessConfig configBean = this.config;
        if (configBean == null || TextUtils.isEmpty(configBean.toJson())) {
            return j;
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(configBean.toJson());
            // optString gives "" for a missing key, and Long.parseLong("") throws
            // NumberFormatException. The catch below then returns the default 10.
            return Long.parseLong(jSONObject.optString("process_control_interval"));
        } catch (Exception e) {
            return j;
        }
    }

    /**
     * Importance level (1 to 9, see checkImportanceLimit) used to decide whether a listed process
     * is still too important to kill. It defaults to 4 when the config is absent or the value does
     * not parse as an int.
     */
    public final int getControlImportance() {
        ChangeQuickRedirect changeQuickRedirect = ProcessControlManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b2ac3bd05dedc11ab0760a27228b5d1", 4611686018427387904L)) {
            return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b2ac3bd05dedc11ab0760a27228b5d1");
        }
        int i = 4;
        ProcessConfig configBean = this.config;
        if (configBean == null || TextUtils.isEmpty(configBean.toJson())) {
            return i;
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(configBean.toJson());
            return Integer.parseInt(jSONObject.optString("process_control_importance"));
        } catch (Exception unused) {
            return i;
        }
    }

    /**
     * Number of consecutive background ticks needed before a kill round, defaulting to 60. With
     * one-minute ticks, that is about an hour.
     */
    public final int getBackgroundTime() {
        ChangeQuickRedirect changeQuickRedirect = ProcessControlManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0045181809a8e4dbf53086f0b6b236d5", 4611686018427387904L)) {
            return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0045181809a8e4dbf53086f0b6b236d5");
        }
        int i = 60;
        ProcessConfig configBean = this.config;
        if (configBean == null || TextUtils.isEmpty(configBean.toJson())) {
            return i;
        }
        try {
            return Integer.parseInt(new JSONObject(configBean.toJson()).optString("process_control_background_time"));
        } catch (Exception unused) {
            return i;
        }
    }

    /**
     * Importance level used for the foreground check in the task, defaulting to 4. Any running
     * process below its threshold cancels the tick.
     */
    public final int getBackgroundImportance() {
        ChangeQuickRedirect changeQuickRedirect = ProcessControlManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73f6b468609dae7bbffc8aafa239eda7", 4611686018427387904L)) {
            return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73f6b468609dae7bbffc8aafa239eda7");
        }
        int i = 4;
        ProcessConfig configBean = this.config;
        if (configBean == null || TextUtils.isEmpty(configBean.toJson())) {
            return i;
        }
        try {
            return Integer.parseInt(new JSONObject(configBean.toJson()).optString("process_control_background_importance"));
        } catch (Exception unused) {
            return i;
        }
    }

    /**
     * When there is no config, returns a built-in JSON object string with two sample process
     * names.
     */
    private String getControlListJson() {
        ChangeQuickRedirect changeQuickRedirect = ProcessControlManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0b6a6507285368d27d241da40741646", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0b6a6507285368d27d241da40741646");
        }
        String str = "{\"process_control_list\":[\"com.sankuai.hades.sample\",\"com.sankuai.hades.sample:PinProcess\"]}";
        ProcessConfig configBean = this.config;
        if (configBean == null || TextUtils.isEmpty(configBean.toJson())) {
            return str;
        }
        try {
            // Returns only the value stored under process_control_list, not the whole config JSON.
            return new JSONObject(configBean.toJson()).optString("process_control_list");
        } catch (Exception unused) {
            // An empty string makes the later new JSONObject call in init throw, which leaves
            // controlList empty.
            return "";
        }
    }

    /**
     * Set inside synchronized init before any other setup, so repeated calls return early.
     */
    public boolean initialized = false;

    /**
     * The monitoring flag makes repeat calls no-ops, so at most one periodic task is scheduled.
     * The executor from init must already exist.
     */
    private synchronized void startMonitor() {
        if (monitoring) {
            return;
        }
        monitoring = true;
        // Fixed-rate scheduling, first run after one minute and then every minute on the single
        // executor thread. backgroundCount is therefore only touched from that thread.
        this.scheduledTask = executor.scheduleAtFixedRate(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * 执行逻辑:
             * 1、获取当前进程列表
             * 2、遍历进程来
             * 进程1、当前进程在前台活着，取消本次任务
             * 进程2、当前进程在后台，且没活着超过60分钟，取消本次任务
             * 进程3、当前进程在后台，且执行时间超过60分钟，
             *  判断上次任务执行间隔时间，至少超过10分钟才执行
             *  符合条件，执行杀死逻辑
             */
            @Override
            public final void run() {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> appProcessesList = activityManager.getRunningAppProcesses();

                // A null or empty process list ends the tick without changing backgroundCount.
                if (appProcessesList == null || appProcessesList.isEmpty()) {
                    return;
                }
                // 前台正在运行，取消本次任务，后台计数重新置0
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : appProcessesList) {
                    HadesLogger.logInfo(tag + " " + runningAppProcessInfo.processName + " ProcessImportance=" + runningAppProcessInfo.importance);
                    // Returns at the first process whose importance is under the background
                    // threshold. For example, with the default level 4, importance 100 is below
                    // 200, so the count resets and a cancel event with reason 1 is reported.
                    if (checkImportanceLimit(runningAppProcessInfo.importance, getBackgroundImportance())) {
                        HadesLogger.logInfo(tag + " " + runningAppProcessInfo.processName + " ProcessImportance=" + runningAppProcessInfo.importance + " < " + getBackgroundImportance() + " return");
                        // Resetting here means the background ticks must be consecutive. A single
                        // foreground minute restarts the count.
                        backgroundCount = 0;
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("cancel", "1");
                        params.put("other_importance", runningAppProcessInfo.importance);
                        params.put("other_process", runningAppProcessInfo.processName);
                        HadesReporter.logValue(cancelEvent, 1, params);
                        return;
                    }
                }
                // 总共运行时间小于60分钟
                backgroundCount++;
                // With the default 60, the 60th consecutive background tick is the first that goes
                // on to the interval check.
                if (backgroundCount < getBackgroundTime()) {
                    HadesLogger.logInfo(tag + " background not time yet number=" + backgroundCount + "< " + getBackgroundTime() + " return");
                    return;
                }

                // 计算时间间隔是否满足，0-10分钟内，不进行杀死验证
                long lastKillTime = storage.getLong(intervalKey, 0);
                // On first use the current time is stored, but the local lastKillTime stays 0. The
                // difference below is then the whole epoch time, so the first eligible tick passes
                // the interval check.
                if (lastKillTime == 0) {
                    storage.setLong(intervalKey, System.currentTimeMillis());
                }
                // Blocks kills within getControlInterval minutes of the stored time. This path
                // does not reset backgroundCount, so each later tick comes back straight to this
                // check until the interval has passed.
                if (System.currentTimeMillis() - lastKillTime < getControlInterval() * 60 * 1000) {
                    HadesLogger.logInfo(tag + " interval " + (System.currentTimeMillis() - lastKillTime) + "<" + getControlInterval() + " return");
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("cancel", "3");
                    HadesReporter.logValue(cancelEvent, 1, params);
                    return;
                }
                // 杀死逻辑
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : appProcessesList) {
                    // Every running process is compared with every listed name. The else branch
                    // logs once for each non-matching pair, so a list of n names logs up to n
                    // lines per process.
                    for (String processName : controlList) {
                        // A process is killed only when its name matches exactly, its importance
                        // is not below the getControlImportance threshold, and it is not the
                        // process running this task.
                        if (runningAppProcessInfo.processName.equals(processName)
                                && !checkImportanceLimit(runningAppProcessInfo.importance, getControlImportance())
                                && (runningAppProcessInfo.pid != android.os.Process.myPid())) {
                            HadesLogger.logInfo(tag + " killProcess " + runningAppProcessInfo.processName);
                            HadesLogger.logInfo("acme platform process control： killProcess " + runningAppProcessInfo.processName);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("process_name", runningAppProcessInfo.processName);
                            params.put("process_importance", runningAppProcessInfo.importance);
                            params.put("running_time", backgroundCount);
                            HadesReporter.logValue(successEvent, 1, params);
                            // The success event is reported before killProcess is called, so it is
                            // logged even if the kill has no effect.
                            android.os.Process.killProcess(runningAppProcessInfo.pid);
                        } else {
                            HadesLogger.logInfo(tag + " processName=" + runningAppProcessInfo.processName + " equals=" + runningAppProcessInfo.processName.equals(processName) + " info.importance=" + runningAppProcessInfo.importance + " -process importance=" + getControlImportance());
                        }
                    }
                }
                // The timestamp and the count are updated after every round that reaches this
                // point, even if nothing matched. The next round therefore needs both a full
                // background run and the interval again.
                storage.setLong(intervalKey, System.currentTimeMillis());
                backgroundCount = 0;
            }
        }, checkIntervalMs, checkIntervalMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Kills every running process whose name ends with packageName, so a bare package name also
     * matches its ":suffix" subprocesses only if they end with it. Returns quietly on a null
     * ActivityManager or an empty name.
     */
    private void killProcessesEndingWith(Context context, String packageName) {
        ChangeQuickRedirect changeQuickRedirect = ProcessControlManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] { context, packageName }, this, changeQuickRedirect, false, "7ad02c465554643cf3c50671ee99d8b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { context, packageName }, this, changeQuickRedirect, false, "7ad02c465554643cf3c50671ee99d8b3");
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null || TextUtils.isEmpty(packageName)) {

            return;
        }

        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        if (runningProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                // For each match it calls killProcess before and after reporting selfFailedEvent.
                // The report carries this instance's application process name, so init must have
                // set context.
                if (processInfo.processName.endsWith(packageName)) {
                    android.os.Process.killProcess(processInfo.pid);
                    HadesLogger.logInfo("ProcessControlManager killSelf failed");
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("processName", this.context.getApplicationContext().getApplicationInfo().processName);
                    HadesReporter.logValue(selfFailedEvent,1,params);
                    android.os.Process.killProcess(processInfo.pid);
                }
            }
        }
    }

    /**
     * Guards startMonitor so that the task is scheduled only once.
     */
    public boolean monitoring = false;
    /**
     * Consecutive one-minute ticks with no process under the background importance threshold. It
     * is reset by a foreground tick or after a kill round.
     */
    public int backgroundCount = 0;

    /**
     * Maps a level from 1 to 9 to a raw RunningAppProcessInfo.importance threshold and returns
     * true when the importance is under it. For example, limit 4 with importance 125 gives 125 <
     * 200, which is true.
     */
    private boolean checkImportanceLimit(int importance, int limit) {
        ChangeQuickRedirect changeQuickRedirect = ProcessControlManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] { importance, limit }, this, changeQuickRedirect, false,
                "887c6774ccd24b1e66a09b0859d7a1b2", 4611686018427387904L
        )) {
            return (Boolean)PatchProxy.accessDispatch(new Object[] { importance, limit }, this, changeQuickRedirect, false,
                    "887c6774ccd24b1e66a09b0859d7a1b2"
            );
        }
        // The thresholds do not rise with the level. Level 3 allows below 325 while level 4 allows
        // below 200, so the level order does not match threshold order.
        switch (limit) {
            case 1:
                return importance <= 100;
            case 2:
                return importance < 125;
            case 3:
                return importance < 325;
            case 4:
                return importance < 200;
            case 5:
                return importance < 230;
            case 6:
                return importance < 350;
            case 7:
                return importance < 300;
            case 8:
                return importance < 400;
            case 9:
                return importance < 500;
        }
        // Any other level, including a parsed 0 or 10, returns false. The foreground check then
        // never cancels, and every listed process counts as killable by importance.
        return false;
    }

    /**
     * Source of every tunable value. Each getter calls toJson twice per read, once for the
     * emptiness check and once for parsing, so the values can change between ticks.
     */
    public interface ProcessConfig {

        String toJson();
    }
}
