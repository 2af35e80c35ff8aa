/*
 * Records why the app process was cold-started and reports the stored records at most once a day.
 * At startup a StartItem is stamped with the current time. The first accepted onComponentLaunch
 * call fills in its reason and component and clears the pending flag; if nothing arrives within 10
 * seconds, a fallback on the main looper fills in reason 4. Outside the main process, the
 * broadcast, service and content-provider hooks store which component was about to start a process
 * that is not yet running. Storage writes and reporting are queued on one lazily created
 * single-thread executor, so they run off the calling thread in submission order.
 */
package com.sankuai.battery.processstartup;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.battery.processkeepalive.KeepAliveRecorder;
import com.meituan.android.common.metricx.utils.ProcessUtil;
import com.sankuai.battery.utils.ProcessStatReader;
import com.sankuai.battery.utils.BatteryUtils;
import com.sankuai.battery.utils.BatteryStorage;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.common.utils.CollectionUtils2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进程冷启动记录
 */
public final class StartupRecorder {

    public static final String REASON_TAG = "mobile.process.startup.reason";
    public static final String ENABLE_KEY = "mobile.process.startup.enable";
    public static final String REPORT_TIME_KEY = "process_startup_report_time";
    public static final String TAG = "StartupRecorder";

    /**
     * Set by init; onCallContentProvider and the 10-second fallback read it because they have no
     * Context of their own.
     */
    public static Application application;

    /**
     * Created lazily inside the synchronized execute method, so concurrent first callers end up
     * sharing one executor.
     */
    public static ExecutorService executor;

    /**
     * The cold-start record for this process. It is written by onComponentLaunch and read and
     * changed by the first-Activity background task.
     */
    public static StartupInfo.StartItem startItem;

    /**
     * Cached copy of the stored switch, defaulting to false. The three hooks and reportStartups
     * read only this cache, so they do nothing until isEnabled, loadEnabled or setEnabled has run
     * and found or stored true.
     */
    public static boolean enabled = false;

    /**
     * 冷启动过程中，还未收到组件启动回调
     */
    public static boolean pending = true;

    public static String getReferrer(Activity activity) {
        return readReferrer(activity);
    }

    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    /**
     * Skips null values, so absent fields are left out of the JSON instead of being stored as
     * JSONObject.NULL. A JSONException, such as from a non-finite double, is printed and
     * swallowed, so one bad field does not lose the rest of the object.
     */
    public static void putJsonValue(JSONObject jsonObject, String key, Object value) {
        try {
            if (value != null) {
                jsonObject.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean isPending() {
        return pending;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Registers the callbacks before any Activity can be created. The StartItem is created only if
     * none exists yet, so an earlier item keeps its timestamp.
     */
    private static void init(Application application) {
        KeepAliveRecorder.registerLifecycle(application);
        StartupRecorder.application = application;
        application.registerActivityLifecycleCallbacks(new StartupLifecycleCallbacks());

        if (startItem == null) {
            startItem = new StartupInfo.StartItem(System.currentTimeMillis());
        }

        // The delay is 10 * 1000 ms. Because onComponentLaunch also checks pending, a real launch
        // reported before the timer fires turns this fallback into a no-op.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // 启动后10s内，没有追踪到组件启动事件，兜底
                if (!isPending()) {
                    return;
                }

                onComponentLaunch(getApplication(), 4, "component_unknown");
            }
        }, 10 * 1000L);
    }

    /**
     * 组件启动
     */
    public static void onComponentLaunch(final Application application, final int reason, Object data) {
        // Accepts only one launch per process: pending is cleared below, so later calls return
        // here. If init has not created startItem yet, the launch is dropped.
        if (!pending || startItem == null || startItem.reason != -1) {
            return;
        }

        pending = false;
        startItem.reason = reason;
        // The component name is resolved from reason and data on the calling thread, before any
        // storage work is queued.
        startItem.component = getComponentName(reason, data);

        XLog.d(TAG, "onComponentLaunch", startItem);

        // Reason 11 is not stored here. StartupLifecycleCallbacks stores it when the first
        // Activity is created, because it only acts while the reason is 11.
        if (reason != 11) {
            execute(new Runnable() {
                @Override
                public void run() {
                    // The stored switch is re-read on the worker thread, so a record is saved only
                    // if the feature is enabled at write time.
                    if (isEnabled(application.getApplicationContext())) {
                        BatteryStorage.addStartupInfo(application.getApplicationContext(), getStartItem());
                    }
                }
            });
        }
    }

    private static String getComponentName(int reason, Object object) {
        if (reason == 11) {
            return "component_unknown";
        }

        // Every failure inside this block, including a null data object for reasons 10 and 3, is
        // caught and yields "component_unknown".
        try {
            // Cuts the class name out of the data's text form. For example,
            // "ServiceRecord{className=com.a.B packageName=com.a}" gives "com.a.B". If
            // "className=" is absent, the split has one element, index 1 throws, and the catch
            // returns "component_unknown".
            if (reason == 10) {
                String str = object.toString();
                String className = str.split("className=")[1].split(
                        " packageName=")[0];
                return className;
            } else if (reason == 3) {
                // For reason 3, reads the private intent field of ActivityThread$ReceiverData by
                // reflection. The explicit component's class name is preferred, then the action.
                // If both are missing, execution falls through to String.valueOf(object).
                Class<?> receiverDataClass = Class.forName("android.app.ActivityThread$ReceiverData");
                Field field = receiverDataClass.getDeclaredField("intent");
                field.setAccessible(true);
                Intent intent = (Intent) field.get(object);
                if (intent != null) {
                    ComponentName componentName = intent.getComponent();
                    if (componentName != null) {
                        return componentName.getClassName();
                    }

                    if (!TextUtils.isEmpty(intent.getAction())) {
                        return intent.getAction();
                    }
                }
            }

            // For any other reason, the data's text form is used, so a null object here becomes
            // the string "null".
            return String.valueOf(object);
        } catch (Throwable e) {
            XLog.i(TAG, "getComponentName error", Log.getStackTraceString(e));
        }

        return "component_unknown";
    }

    private static boolean loadEnabled(Context context) {
        enabled = BatteryStorage.getBoolean(context, ENABLE_KEY, false);
        return enabled;
    }

    /**
     * Refreshes the cache from storage each time, so callers on the worker thread see the latest
     * persisted value rather than a stale flag.
     */
    public static boolean isEnabled(Context context) {
        enabled = BatteryStorage.getBoolean(context, ENABLE_KEY, false);
        return enabled;
    }

    /**
     * Updates the cache first and then persists it, so the hooks in this process react at once.
     */
    private static void setEnabled(Context context, boolean enabled) {
        XLog.i(TAG, "StartupRecorder setEnable", enabled);
        StartupRecorder.enabled = enabled;
        BatteryStorage.putBoolean(context, ENABLE_KEY, enabled);
    }

    /**
     * Only the first resolved receiver is considered. When it declares no process name it runs in
     * the package's default process, so the package name is used in its place.
     */
    private static void onSendBroadcast(Context context, Intent intent) {
        if (!enabled) {
            return;
        }

        // Skipped in the main process and for a null intent.
        if (intent == null || ProcessUtils.isMainProcess(context)) {
            return;
        }

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receiverInfoList = packageManager.queryBroadcastReceivers(intent, 0);
        if (CollectionUtils2.isEmpty(receiverInfoList)) {
            return;
        }

        ResolveInfo resolveInfo = receiverInfoList.get(0);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return;
        }

        ActivityInfo receiverInfo = resolveInfo.activityInfo;
        String processName = TextUtils.isEmpty(receiverInfo.processName) ? receiverInfo.packageName : receiverInfo.processName;
        String currentProcess = context.getPackageName();
        XLog.d(TAG, "onSendBroadcast", receiverInfo, processName, currentProcess);

        boolean isSameProcess = TextUtils.equals(processName, currentProcess);
        if (!isSameProcess) {
            return;
        }

        // A record is stored only when the target process is not running, that is, when this
        // broadcast would start it. The Throwable is created only to capture the caller's stack
        // for the record.
        if (!ProcessUtil.isProcessRunning(context, currentProcess)) {
            recordSourceInfo(context, 3, receiverInfo.name,
                    intent.getAction(), processName, Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Follows the same flow as onSendBroadcast, using the single best-matching service and reason
     * 10.
     */
    public static void onStartService(Context context, Intent intent) {
        if (!enabled) {
            return;
        }

        if (intent == null || ProcessUtils.isMainProcess(context)) {
            return;
        }

        PackageManager packageManager = context.getPackageManager();
        ResolveInfo serviceResolveInfo = packageManager.resolveService(intent, 0);
        if (serviceResolveInfo == null || serviceResolveInfo.serviceInfo == null) {
            return;
        }

        ServiceInfo serviceInfo = serviceResolveInfo.serviceInfo;
        String processName = TextUtils.isEmpty(serviceInfo.processName) ? serviceInfo.packageName : serviceInfo.processName;
        String currentProcess = context.getPackageName();

        XLog.d(TAG, "onStartService", serviceInfo, processName, currentProcess);

        boolean isSameProcess = TextUtils.equals(processName, currentProcess);
        if (!isSameProcess) {
            return;
        }

        if (!ProcessUtil.isProcessRunning(context, currentProcess)) {
            recordSourceInfo(context, 10, serviceInfo.name,
                    intent.getAction(), processName, Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Has no Context parameter, so it relies on the stored application and does nothing before
     * init has set it.
     */
    public static void onCallContentProvider(Uri uri) {
        if (!enabled) {
            return;
        }

        if (uri == null || application == null || ProcessUtils.isMainProcess(application)) {
            return;
        }

        PackageManager packageManager = application.getPackageManager();
        // Providers are looked up by URI authority, and that authority is also stored as the
        // record's action.
        ProviderInfo providerInfo = packageManager.resolveContentProvider(uri.getAuthority(), 0);
        if (providerInfo == null) {
            return;
        }
        String processName = TextUtils.isEmpty(providerInfo.processName) ? providerInfo.packageName : providerInfo.processName;
        String currentProcess = application.getPackageName();

        XLog.d(TAG, "onCallContentProvider", providerInfo, processName, currentProcess);

        boolean isSameProcess = TextUtils.equals(processName, currentProcess);
        if (!isSameProcess) {
            return;
        }

        if (!ProcessUtil.isProcessRunning(application, currentProcess)) {
            recordSourceInfo(application, 4, providerInfo.name,
                    uri.getAuthority(), processName, Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Arguments are captured on the caller's thread. On the worker the stored switch is re-checked
     * and a fresh StartItem is built, separate from the cold-start startItem, and saved through
     * addStartSourceInfo. The component and target process are always added; the action and stack
     * are added only when non-empty.
     */
    private static void recordSourceInfo(final Context context, final int reason, final String component,
            final String action, final String targetProcess, final String stack) {
        execute(new Runnable() {
            @Override
            public void run() {
                if (!isEnabled(context)) {
                    return;
                }

                XLog.i(TAG, "recordProcessStartupSourceInfo", reason, component, targetProcess, stack);
                StartupInfo.StartItem startItem = new StartupInfo.StartItem(System.currentTimeMillis());
                startItem.reason = reason;
                startItem.addExtra("source_reason", ApplicationStartInfo.getReasonName(reason));
                startItem.addExtra("source_component", component);
                startItem.addExtra("target_process", targetProcess);
                if (!TextUtils.isEmpty(action)) {
                    startItem.addExtra("source_action", action);
                }
                if (!TextUtils.isEmpty(stack)) {
                    startItem.addExtra("source_stack", stack);
                }
                BatteryStorage.addStartSourceInfo(context, startItem);
            }
        });
    }

    /**
     * Registered once by init. It acts on the first created Activity only and then unregisters
     * itself.
     */
    static final class StartupLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Static, so only one Activity is ever processed, even if more than one instance were
         * registered.
         */
        public static boolean awaitingFirstActivity = true;

        public StartupLifecycleCallbacks() {
        }

        @Override
        public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // 首个Activity创建时，补充启动来源信息
            if (awaitingFirstActivity && startItem != null && startItem.reason == 11) {
                awaitingFirstActivity = false;

                // These values are read on the main thread because the Activity may already be
                // gone when the background task runs.
                final String referrer = getReferrer(activity);
                final Intent launchIntent = activity.getIntent();
                final Context context = activity.getApplicationContext();
                final String className = activity.getClass().getName();

                runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        if (!isEnabled(context)) {
                            return;
                        }

                        startItem.addExtra("referrer", referrer);
                        boolean isMainCategory = false;
                        if (launchIntent != null) {
                            final String action = launchIntent.getAction();
                            final Set<String> categorySet = launchIntent.getCategories();
                            // An intent with action MAIN whose categories include LAUNCHER counts
                            // as a launcher start. For example, action android.intent.action.MAIN
                            // with categories {android.intent.category.LAUNCHER} sets reason 6.
                            if (Intent.ACTION_MAIN.equals(action)
                                    && categorySet != null
                                    && categorySet.contains(Intent.CATEGORY_LAUNCHER)) {
                                isMainCategory = true;
                            }
                        }
                        // A referrer containing "com.android.launcher" also sets reason 6, even
                        // when the intent is not MAIN/LAUNCHER. The isEmpty check guards against a
                        // null referrer.
                        if (isMainCategory
                                || !TextUtils.isEmpty(referrer) && referrer.contains("com.android.launcher")) {
                            startItem.reason = 6;
                        }
                        if (launchIntent != null && launchIntent.getData() != null) {
                            startItem.addExtra("uri", launchIntent.getData().toString());
                        }

                        // A placeholder component is replaced with the Activity's class name.
                        if (("component_unknown").equals(startItem.component)) {
                            startItem.component = className;
                        }

                        // This is where a reason-11 cold start is persisted, since
                        // onComponentLaunch skipped storage for that reason.
                        BatteryStorage.addStartupInfo(context, startItem);
                    }
                });
            }

            // Unregisters after the first onActivityCreated call whether or not the branch above
            // ran, so later Activities are never examined.
            if (getApplication() != null) {
                getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override public final void onActivityStarted(Activity activity) {}
        @Override public final void onActivityResumed(Activity activity) {}
        @Override public final void onActivityPaused(Activity activity) {}
        @Override public final void onActivityStopped(Activity activity) {}
        @Override public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public final void onActivityDestroyed(@NonNull Activity activity) {}
    }

    /**
     * Reads Activity's private mReferrer field by reflection. If reflection fails it returns "No
     * referrer"; if the field itself is null it returns null.
     */
    private static String readReferrer(Activity activity) {
        String referrer = "No referrer";
        try {
            Field field = Class.forName(Activity.class.getName()).getDeclaredField("mReferrer");
            field.setAccessible(true);
            referrer = (String) field.get(activity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return referrer;
    }

    public static StartupInfo.StartItem getStartItem() {
        return startItem;
    }

    /**
     * Synchronized so that only one executor is created. Its single thread keeps queued storage
     * and report tasks in FIFO order.
     */
    private static synchronized void execute(Runnable runnable) {
        if (executor == null) {
            executor = Jarvis.newSingleThreadExecutor("StartupRecorder");
        }
        executor.execute(runnable);
    }

    /**
     * Returns at once unless the cached switch is on. The work runs on the executor, and only the
     * main process continues past the first check.
     */
    public static void reportStartups(final Context context) {
        if (!enabled) {
            return;
        }

        execute(new Runnable() {
            @Override
            public void run() {
                if (!ProcessUtils.isMainProcess(context)) {
                    // 多进程上报时，主进程上报一次
                    return;
                }

                // The once-a-day rule works like this: with today's start T and a stored value of
                // T - 86400000, T - 86400000 < T, so reporting proceeds and T is stored. A second
                // call the same day reads T >= T and returns. The default of -1 always lets the
                // first report through.
                long todayStartMillis = BatteryUtils.getTodayStartMillis();
                long lastReportTs = BatteryStorage.getLong(context, REPORT_TIME_KEY, -1L);
                if (lastReportTs >= todayStartMillis) {
                    // 今天已经上报过
                    return;
                }
                // Today's start is saved before collecting, so a failure later in this run is not
                // retried until the next day.
                BatteryStorage.putLong(context, REPORT_TIME_KEY, todayStartMillis);

                Set<String> currentProcessSet = BatteryStorage.getProcessNameSet(context, "process_name_set");
                // 收集需要上报的数据
                if (currentProcessSet == null || currentProcessSet.isEmpty()) {
                    return;
                }
                Map<String, List<StartupInfo>> map = new HashMap<>();

                // For each known process, records whose first StartItem is from before today are
                // moved into the map, keyed by date, and removed from the stored list. Today's
                // records stay behind for a later report.
                for (String processName : currentProcessSet) {
                    List<StartupInfo> list = BatteryStorage.getStartupInfo(context, processName);
                    if (CollectionUtils2.isEmpty(list)) {
                        continue;
                    }

                    for (Iterator<StartupInfo> it = list.iterator(); it.hasNext(); ) {
                        StartupInfo info = it.next();
                        final String date = info.date;
                        // A date key is created even when none of its records qualify. Such a date
                        // produces an empty JSON object and is skipped at the report step.
                        List<StartupInfo> infoList = map.get(date);
                        if (infoList == null) {
                            infoList = new ArrayList<>();
                            map.put(date, infoList);
                        }
                        if (!CollectionUtils2.isEmpty(info.startItems)) {
                            StartupInfo.StartItem startItem = info.startItems.get(0);
                            if (startItem != null && startItem.ts < todayStartMillis) {
                                // 今天之前的记录移入上报列表
                                infoList.add(info);
                                it.remove();
                            }
                        }
                    }
                    // The remaining list is written back for every process that had records, even
                    // when nothing was removed.
                    BatteryStorage.setStartupInfo(context, list, processName);
                }

                // 统一上报
                for (Map.Entry<String, List<StartupInfo>> entry : map.entrySet()) {
                    final String date = entry.getKey();

                    JSONObject jsonObject = new JSONObject();
                    // 冷启数值按照主进程冷启次数统计
                    int value = 0;

                    for (StartupInfo info : entry.getValue()) {
                        if (CollectionUtils2.isEmpty(info.startItems)) {
                            continue;
                        }

                        // Since this code runs only in the main process, value becomes the start
                        // count of the main process's record for that date. If several such
                        // records share a date, the last one wins.
                        if (TextUtils.equals(info.processName, ProcessUtils.getCurrentProcessName())) {
                            value = info.startItems.size();
                        }

                        JSONArray jsonArray = new JSONArray();
                        for (StartupInfo.StartItem item : info.startItems) {
                            JSONObject itemJsonObject = new JSONObject();
                            // Extras are copied into the same object after the fixed fields, so an
                            // extra named "time", "reason" or "firstComponent" overwrites that
                            // field.
                            putJsonValue(itemJsonObject, "time", TimeUtil.formatTimeStamp(item.ts));
                            putJsonValue(itemJsonObject, "reason", ApplicationStartInfo.getReasonName(item.reason));
                            putJsonValue(itemJsonObject, "firstComponent", item.component);

                            if (item.extra != null) {
                                for (Map.Entry<String, String> extra : item.extra.entrySet()) {
                                    putJsonValue(itemJsonObject, extra.getKey(), extra.getValue());
                                }
                            }
                            jsonArray.put(itemJsonObject);
                        }

                        putJsonValue(jsonObject, info.processName, jsonArray);
                    }

                    // Dates whose records all had empty start lists produce an empty object and
                    // are not reported.
                    if (jsonObject.length() > 0) {
                        reportStartup(date, jsonObject.toString(), value);
                    }
                }
            }
        });
    }

    /**
     * Builds the same log entry as reportStartup: value as the metric number, the JSON detail, and
     * the date under "date" in the optional map.
     */
    private static void logReport(final String date, final String detail, final int value) {
        XLog.d(TAG, "report", date, detail, value);

        Map<String, Object> optionalInfo = new HashMap<>();
        optionalInfo.put("date", date);

        Babel.log(new com.meituan.android.common.kitefly.Log.Builder(null)
                .reportChannel("metrics-meituan-android")
                .tag(REASON_TAG)
                .value(value)
                .details(detail)
                .lv4LocalStatus(true)
                .optional(optionalInfo)
                .build());
    }

    /**
     * Same null-skip rule as putJsonValue, except the null check happens before the try block.
     */
    private static void putJsonField(JSONObject jsonObject, String key, Object value) {
        if (value == null) {
            return;
        }

        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call sends one log entry tagged REASON_TAG. Its value is the main process's cold-start
     * count for the date, its detail is the per-process JSON, and the date goes in the optional
     * map.
     */
    public static void reportStartup(final String date, final String detail, final int value) {
        XLog.d(TAG, "report", date, detail, value);

        Map<String, Object> optionalInfo = new HashMap<>();
        optionalInfo.put("date", date);

        Babel.log(new com.meituan.android.common.kitefly.Log.Builder(null)
                .reportChannel("metrics-meituan-android")
                .tag(REASON_TAG)
                .value(value)
                .details(detail)
                .lv4LocalStatus(true)
                .optional(optionalInfo)
                .build());
    }
}
