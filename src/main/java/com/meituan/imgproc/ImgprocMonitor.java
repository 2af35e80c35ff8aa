/*
 * Reports image-processing timings as metrics and as log lines. A caller gets the shared instance
 * from getInstance and calls init once with a Context and the library and SDK versions. init fills
 * the static app name and version and creates the shared MetricMonitorService. recordProcessTime
 * then sends a time as a metric, tagged with the common tags plus the function name, and queues a
 * warning log on a single-thread executor. The common tags are built once from the static fields
 * and cached, so init must run before the first report. Most methods first ask PatchProxy whether
 * a redirect applies; if it does, they return its dispatched result instead of running their body.
 */
package com.meituan.imgproc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dianping.monitor.UtilTools;
import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * sampleCount and averageTime belong to the one instance, while the versions, tags, executor and
 * metric service are static and shared by every caller.
 */
public class ImgprocMonitor {

    static {
        Paladin.record(-3433582721502759141L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static ImgprocMonitor instance;

    public static final String TAG = "ImgprocMonitor";

    public static final String MODULE_NAME = "ImgProc";
    public static final String INIT_TIME_KEY = "IMGPROC_INIT_TIME";
    public static final String RELEASE_TIME_KEY = "IMGPROC_RELEASE_TIME";
    public static final String PROCESS_TIME_KEY = "IMGPROC_PROCESS_TIME";

    public static final String PLATFORM_KEY = "platform";
    public static final String APP_NAME_KEY = "app_name";
    public static final String APP_VER_KEY = "app_ver";
    public static final String SYS_VER_KEY = "sys_ver";
    public static final String SDK_VER_KEY = "sdk_ver";
    public static final String LIB_VER_KEY = "lib_ver";
    public static final String FUNC_NAME_KEY = "func_name";

    /**
     * Stays null until the first report, then getCommonTags fills it and reuses it for every later
     * report.
     */
    public static Map<String, String> commonTags;

    public static final int FLAG_ENABLED = (1 << 0);
    public static final int FLAG_DEFAULT = (FLAG_ENABLED);

    public static String libVersion;
    public static String sdkVersion;
    public static String appVersion;
    public static String appName;
    public static MetricMonitorService metricService = null;
    /**
     * A single worker thread, so queued log writes run one at a time, in the order they were
     * submitted, off the caller's thread.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public static int serviceId = 427;
    public long sampleCount;
    public float averageTime = 0;

    /**
     * Creates the instance lazily; the second null check inside the class lock means concurrent
     * first calls still create only one object.
     */
    public static ImgprocMonitor getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1461e393208c0f36b664485051c0347e",
                4611686018427387904L)) {
            return (ImgprocMonitor) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "1461e393208c0f36b664485051c0347e");
        }
        if (instance == null) {
            synchronized (ImgprocMonitor.class) {
                if (instance == null) {
                    instance = new ImgprocMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before recordProcessTime. A later call refreshes the version fields but keeps the
     * existing metric service, and any tags getCommonTags has already cached keep their old
     * values.
     */
    public final void init(Context ctx, String libVer, String sdkVer) {
        libVersion = libVer;
        sdkVersion = sdkVer;
        appName = loadAppName(ctx);
        appVersion = loadAppVersion(ctx);

        if (metricService == null) {
            metricService = new MetricMonitorService(serviceId, ctx);
        }
    }

    private String loadSdkVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1323ca1f1eceecb3cd96b7d81061f5a6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1323ca1f1eceecb3cd96b7d81061f5a6");
        }
        Properties properties = new Properties();
        try {
            properties.load(new FileInputStream("gradle.properties"));
            sdkVersion = properties.getProperty("VERSION_NAME");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (sdkVersion == null) {
            sdkVersion = "unknown";
        }
        return sdkVersion;
    }

    private synchronized String loadAppVersion(Context ctx) {
        // The package manager is queried only while no version is known, so after one success
        // later calls return the stored value.
        if (TextUtils.isEmpty(appVersion)) {
            try {
                PackageManager pm = ctx.getPackageManager();
                PackageInfo packInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
                appVersion = packInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the lookup threw or versionName was null, the fallback "unknown" keeps the app
        // version tag non-null.
        if (appVersion == null) {
            appVersion = "unknown";
        }
        return appVersion;
    }

    private synchronized String loadAppName(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, this, changeQuickRedirect, false,
                "0949f06486926e76ca880d9dbcd84359", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ctx}, this, changeQuickRedirect, false,
                    "0949f06486926e76ca880d9dbcd84359");
        }
        if (TextUtils.isEmpty(appName)) {
            try {
                PackageManager pm = ctx.getPackageManager();
                PackageInfo packInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
                // labelRes is the string resource id of the app label, and resolving it through
                // the context's resources gives the displayed name; any failure leaves appName for
                // the fallback below.
                int id = packInfo.applicationInfo.labelRes;
                appName = ctx.getResources().getString(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (appName == null) {
            appName = "unknown";
        }
        return appName;
    }

    private Map<String, String> getCommonTags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa12d04033b6c7167421fe1a7580b663",
                4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "aa12d04033b6c7167421fe1a7580b663");
        }
        // Returning the cached map means the tags reflect the static fields as they stood on the
        // first call.
        if (commonTags != null) {
            return commonTags;
        }

        // ConcurrentHashMap rejects null values, so a null version passed to init makes a put
        // throw here; reportMetric catches that, and send is skipped.
        Map<String, String> tags = new ConcurrentHashMap<>();

        tags.put(PLATFORM_KEY, "android");
        tags.put(APP_NAME_KEY, appName);
        tags.put(APP_VER_KEY, appVersion);
        tags.put(SYS_VER_KEY, UtilTools.getSystemVersion());
        tags.put(SDK_VER_KEY, sdkVersion);
        tags.put(LIB_VER_KEY, libVersion);

        commonTags = tags;
        return commonTags;
    }

    private void logAsync(final String funcName, final String message) {
        executor.execute(() -> writeLog(message, funcName));
    }

    private static void writeLog(String message, String funcName) {
        if (PatchProxy.isSupport(new Object[]{message, funcName}, null, changeQuickRedirect, true,
                "28fd2271469012bd69515af667547c37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, funcName}, null, changeQuickRedirect, true,
                    "28fd2271469012bd69515af667547c37");
            return;
        }
        // The log tag is "ImgProc_" followed by the function name
        final StringBuilder sb = new StringBuilder();
        sb.append("ImgProc").append("_");
        sb.append(funcName);

        Logan.w(message, 3, new String[]{sb.toString()});
    }

    /**
     * Adds one value and the tag set to the shared metricService, then sends. Any exception is
     * printed and swallowed, including the one from send when init has not created the service,
     * because both add helpers return early on a null monitor.
     */
    private void reportMetric(String name, final float value, String funcName) {
        if (PatchProxy.isSupport(new Object[]{name, value, funcName}, this, changeQuickRedirect, false,
                "fa66c43f9fc4c2e67230c2f40e9fbbcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, value, funcName}, this, changeQuickRedirect, false,
                    "fa66c43f9fc4c2e67230c2f40e9fbbcd");
            return;
        }
        try {
            Map<String, Float> values = new ConcurrentHashMap<>();
            values.put(name, value);

            addMetricValues(metricService, values);

            Map<String, String> tags = new ConcurrentHashMap<>();
            // The cached common tags are copied into a fresh map, so adding func_name leaves the
            // shared map unchanged.
            tags.putAll(getCommonTags());
            tags.put(FUNC_NAME_KEY, funcName);
            addMetricTags(metricService, tags);

            metricService.send();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMetricValues(final MetricMonitor metricMonitor, final Map<String, Float> values) {
        if (metricMonitor == null || values == null || values.size() <= 0) {
            return;
        }
        for (Map.Entry<String, Float> entry : values.entrySet()) {
            // Each metric name takes a list of samples, so a single value is wrapped in a
            // one-element list.
            metricMonitor.addValues(entry.getKey(), Collections.singletonList(entry.getValue()));
        }
    }

    private void addMetricTags(final MetricMonitor metricMonitor, final Map<String, String> tags) {
        if (metricMonitor == null || tags == null || tags.size() <= 0) {
            return;
        }
        for (Map.Entry<String, String> entry : tags.entrySet()) {
            metricMonitor.addTags(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Reports processTime as IMGPROC_PROCESS_TIME for funcName and queues a log of it. Exceptions
     * are printed, not thrown to the caller.
     */
    public final void recordProcessTime(String funcName, long processTime) {
        if (PatchProxy.isSupport(new Object[]{funcName, processTime}, this, changeQuickRedirect, false,
                "a0a336c5d33574bf731bda71fa779130", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{funcName, processTime}, this, changeQuickRedirect, false,
                    "a0a336c5d33574bf731bda71fa779130");
            return;
        }
        sampleCount++;
        try {
            averageTime += processTime;
            // Both fields are reset after each report, so every call reaches this branch with
            // sampleCount 1. For example, a processTime of 12 gives 12 / 1 = 12.0 as the reported
            // value.
            if (sampleCount >= 1) {
                averageTime = averageTime / sampleCount;
                reportMetric(PROCESS_TIME_KEY, averageTime, funcName);
                final String msg = averageTime + "";
                // The log tag comes from PROCESS_TIME_KEY rather than funcName, giving
                // "ImgProc_IMGPROC_PROCESS_TIME", and msg is the float as text, for example
                // "12.0".
                executor.execute(() -> writeLog(msg, PROCESS_TIME_KEY));
                averageTime = 0;
                sampleCount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
