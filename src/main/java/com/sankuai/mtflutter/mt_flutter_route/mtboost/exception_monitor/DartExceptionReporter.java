/*
 * Reports Dart exceptions off the calling thread. dispatchReport queues a task on a cached thread
 * pool, and that task sends a counter metric tagged with module and page, then a Babel log
 * carrying device, app, user and page details plus merged extra info. Device values such as
 * resolution, mccmnc, device id and app version are looked up lazily and cached in fields after
 * the first non-empty result. Route events are kept in a bounded, newest-first list under the
 * instance lock and are joined into each log when it is built.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.exception_monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.helpers.UserActionsProvider;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.NetworkUtils2;
import com.sankuai.mtflutter.mt_flutter_route.config.RouteConfigProvider;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.ModuleInfo2;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks.DataTask;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.reporters.MetricReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Reports Dart exceptions through Babel and the metric reporter.
 */
public class DartExceptionReporter {
    public static final String FOREGROUND_EVENT = "onForeground";
    public static final String BACKGROUND_EVENT = "onBackground";
    // maximum number of route events
    public static final int MAX_ROUTE_EVENTS = 10;
    // maximum allowed length of a single route event
    public static final int MAX_ROUTE_EVENT_LENGTH = 150;

    /**
     * Every report is built and sent on a thread from this pool, so the lazily cached fields below
     * are filled from pool threads.
     */
    public ExecutorService executor = Jarvis.newCachedThreadPool("dart_exception_reporter");
    public RouteConfigProvider configProvider;
    public ModuleInfo2 moduleInfo;

    /**
     * Written by onForeground/onBackground and read on pool threads in buildDeviceParams; volatile
     * makes the latest write visible there.
     */
    public volatile String appState = FOREGROUND_EVENT;
    public String deviceId;
    public String resolution;
    public String mccmnc;
    public String appVersion;
    /**
     * Read and written only inside the synchronized addRouteEvent and getRouteEvents; index 0
     * holds the newest event.
     */
    public List<String> recentRouteEvents = new ArrayList<>(MAX_ROUTE_EVENTS);

    public DartExceptionReporter(@NonNull RouteConfigProvider configProvider,
                                 @NonNull ModuleInfo2 moduleInfo) {
        this.configProvider = configProvider;
        this.moduleInfo = moduleInfo;
    }

    private void onForeground() {
        appState = FOREGROUND_EVENT;
    }

    private void onBackground() {
        appState = BACKGROUND_EVENT;
    }

    /**
     * Reports {@link ExceptionReport} on a thread of `executor`.
     *
     * @param report     the exception detail information
     * @param pageName   occurred page name
     * @param moduleName occurred module name; the module of {@code moduleInfo} is used if empty
     */
    public void dispatchReport(@NonNull final ExceptionReport report,
                                @NonNull final String pageName,
                                @Nullable final String moduleName) {
        // Only OutOfMemoryError is caught and logged; any other throwable from either report step
        // ends the task without being handled here.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // A null or empty moduleName falls back to moduleInfo.moduleName, so the
                    // metric tag becomes, for example, "home/detail" for that module and page
                    // "detail".
                    String actualModuleName = !TextUtils.isEmpty(moduleName)
                            ? moduleName : DartExceptionReporter.this.moduleInfo.moduleName;
                    // The metric is tagged with the combined "module/page" string, while the Babel
                    // log below gets the bare pageName.
                    reportPageException(String.format("%s/%s", actualModuleName, pageName));
                    reportException(report, pageName);
                } catch (OutOfMemoryError oomError) {
                    RouteLog.logError(oomError);
                }
            }
        });
    }

    private void reportPageException(String pageName) {
        // Each report adds a single sample of 1, so summing the metric counts exception
        // occurrences per page tag.
        DataTask task = new DataTask.DataTaskBuilder()
                .putValue("MTFDartException",
                        Collections.singletonList(1f))
                .build();
        task.tags.put("pageName", pageName);
        MetricReporter.getInstance()
                .dispatch(task);
    }

    /**
     * Sends report with Babel.
     *
     * @param report    the exception detail information
     * @param pageName  occurred page name
     */
    private void reportException(ExceptionReport report, String pageName) {
        // Starts from the shared device parameters; the keys put below are added to that map or
        // replace entries in it.
        Map<String, Object> options = buildDeviceParams();

        // set exception type
        if (!TextUtils.isEmpty(report.category)) {
            assert report.category != null;
            options.put("exceptionType", report.category);
        }
        // Both message and hash carry exceptionType; the full message and stack trace go into the
        // log body instead.
        options.put("message", report.exceptionType);
        options.put("hash", report.exceptionType);

        // record page name
        String flapId = report.getFlapId();
        // A non-empty flap id takes precedence over the page name passed in.
        options.put("lastPage", TextUtils.isEmpty(flapId) ? pageName : flapId);

        // record flap module
        String flapModule = report.getFlapModule();
        if (TextUtils.isEmpty(flapModule)) {
            flapModule = report.getFlapModule();
        }
        // A null or empty flap module becomes "", so optional_channel is always present.
        if (TextUtils.isEmpty(flapModule)) {
            flapModule = "";
        }
        assert flapModule != null;
        options.put("optional_channel", flapModule);

        // record extra info
        Map<String, Object> combinedExtraInfo = new HashMap<>();
        if (report.extras != null) {
            combinedExtraInfo.putAll(report.extras);
        }

        // Global extra info is merged after the report's extras, so on a key clash the global
        // value wins.
        Map<String, Object> globalExtraInfo = configProvider.getExtraInfo();
        if (globalExtraInfo != null) {
            combinedExtraInfo.putAll(globalExtraInfo);
        }

        String routeEvents = getRouteEvents();
        // An empty route list yields "", in which case the routeEvents key is left out; when
        // present it overrides any routeEvents entry from the extras.
        if (!TextUtils.isEmpty(routeEvents)) {
            combinedExtraInfo.put("routeEvents", routeEvents);
        }

        // The merged map is serialized to a JSON string and stored under userInfo.
        JSONObject jsonObject = new JSONObject(combinedExtraInfo);
        options.put("userInfo", jsonObject.toString());

        // The log body is the report message, a line break, then the stack trace.
        String message = report.message + "\n" + report.stackTrace;
        Babel.logRT(new Log.Builder(message)
                .reportChannel("fe_perf_babel_public")
                .tag("fmp")
                .optional(options)
                .build());
    }

    /**
     * Generate basic device parameters.
     *
     * @return device params
     */
    private Map<String, Object> buildDeviceParams() {
        Map<String, Object> options = new HashMap<>();
        // This context is passed to every lookup below.
        Context context = configProvider.getContext();

        options.put("project", configProvider.getProjectName());
        options.put("platform", "Android");
        options.put("os", "Android");
        options.put("osVersion", android.os.Build.VERSION.RELEASE);
        options.put("deviceMarketingName", android.os.Build.BRAND);
        options.put("deviceModel", android.os.Build.MODEL);
        options.put("deviceManufacturer", android.os.Build.MANUFACTURER);
        options.put("deviceLevel", DeviceUtil.getDeviceLevel(context).toString());
        options.put("resolution", getResolution(context));
        // carrier and mccmnc receive the same MCC/MNC string, just as uuid and deviceId both
        // receive the device id.
        options.put("carrier", getMccMnc(context));
        options.put("net", getNetworkType(context));
        options.put("mccmnc", getMccMnc(context));
        options.put("uuid", getDeviceId());
        options.put("deviceId", getDeviceId());
        options.put("appState", appState);
        options.put("appVersion", getAppVersion(context));
        options.put("module", moduleInfo.moduleName);
        options.put("moduleVersion", moduleInfo.moduleVersion);

        String userID = configProvider.getUserId();
        // Both user id keys are left out when the provider returns null.
        if (userID != null) {
            options.put("userId", userID);
            options.put("optional_userID", userID);
        }

        // Both times come from the moment the parameters are built on the pool thread, not from
        // when the exception occurred.
        String timeStr = TimeUtil.formatDateTime(System.currentTimeMillis());
        options.put("occurTime", timeStr);
        options.put("uploadTime", timeStr);
        options.put("lastPageTrack", UserActionsProvider.getInstance().getActions(true));

        // A fresh random guid is generated for each report.
        options.put("guid", UUID.randomUUID().toString());

        return options;
    }

    private String getNetworkType(Context context) {
        // Codes 0 to 5 and -1 map to fixed labels; any other value falls to the default label.
        int networkClass = NetworkUtils2.getNetworkClass(context);
        String networkType;
        switch (networkClass) {
            case 0:
                networkType = "Wi-Fi";
                break;
            case 1:
                networkType = "wap";
                break;
            case 2:
                networkType = "2G";
                break;
            case 3:
                networkType = "3G";
                break;
            case 4:
                networkType = "4G";
                break;
            case 5:
                networkType = "5G";
                break;
            case -1:
                networkType = "无";
                break;
            default:
                networkType = "未知";
                break;
        }

        return networkType;
    }

    private String getResolution(Context context) {
        // The value is computed once from the current display metrics, for example "1080*2340",
        // and reused on later calls.
        if (TextUtils.isEmpty(resolution)) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            resolution = dm.widthPixels + "*" + dm.heightPixels;
        }

        return resolution;
    }

    @SuppressLint("DefaultLocale")
    private String getMccMnc(Context context) {
        if (TextUtils.isEmpty(mccmnc)) {
            try {
                Configuration config = context.getResources().getConfiguration();
                int mCc = config.mcc;
                int mNc = config.mnc;
                // When mcc is 0 or mnc is 65535 the field stays null and "" is returned, so the
                // lookup is tried again on the next call.
                if (mCc != 0 && mNc != 65535) {
                    // The country code is padded to three digits and the network code to two, so
                    // mcc 460 with mnc 1 gives "46001".
                    mccmnc = String.format("%03d", mCc) +
                            String.format("%02d", mNc);
                }
            } catch (Throwable throwable) {
                // A failed lookup leaves the field empty, so the next call retries it.
                RouteLog.logError(throwable);
            }
        }

        return mccmnc == null ? "" : mccmnc;
    }

    private String getDeviceId() {
        // The provider is queried again on each call while the cached id is still null or empty; a
        // null result is returned as "".
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = configProvider.getUuid();
        }

        return deviceId == null ? "" : deviceId;
    }

    private String getAppVersion(Context context) {
        if (TextUtils.isEmpty(appVersion)) {
            try {
                // Only versionName is read from the package info; a null versionName or a failed
                // lookup leads to "" and another attempt on the next call.
                PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(),
                        PackageManager.GET_CONFIGURATIONS
                );
                appVersion = pkgInfo.versionName;
            } catch (Throwable throwable) {
                RouteLog.logError(throwable);
            }
        }

        return appVersion == null ? "" : appVersion;
    }

    /**
     * Adds a new entry to recent route events list. Only the last 10 entries will be saved
     * in the list.
     *
     * @param event a route event
     */
    public final synchronized void addRouteEvent(String event) {
        // When the list already holds 10 entries, the last (oldest) one is dropped before the new
        // event goes in at index 0.
        if (recentRouteEvents.size() >= MAX_ROUTE_EVENTS) {
            recentRouteEvents.remove(recentRouteEvents.size() - 1);
        }

        // truncate event message if it exceeds the maximum limit
        String routeEvent = event;
        // An event longer than 150 characters is cut to its first 150 plus "...", for example 200
        // characters become 153.
        if (event.length() > MAX_ROUTE_EVENT_LENGTH) {
            routeEvent = event.substring(0, MAX_ROUTE_EVENT_LENGTH) + "...";
        }

        // new entry should be placed at the head of the list
        recentRouteEvents.add(0, routeEvent);
    }

    /**
     * Join all elements in recent routes list to a single string.
     *
     * @return the route events, each followed by a line break
     */
    private synchronized String getRouteEvents() {
        // Events are joined newest first, each followed by a line break; an empty list gives "".
        StringBuilder builder = new StringBuilder();
        for (String event : recentRouteEvents) {
            builder.append(event);
            builder.append("\n");
        }
        return builder.toString();
    }
}
