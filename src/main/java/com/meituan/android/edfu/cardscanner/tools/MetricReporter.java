/*
 * Reports metric values with tags to the monitor service and writes warning lines to Logan,
 * through one lazily created shared instance. Each report builds a fresh MetricMonitorService from
 * mMonitorId and context, adds the single value and the common tags, optionally adds caller tags,
 * then sends. The common tags are built once and cached in commonTagCache. Both report methods do
 * nothing while context is null, and any exception during building or sending is caught and only
 * printed. The common tags read CardScanner's config at first use, so later config changes do not
 * reach them.
 */
package com.meituan.android.edfu.cardscanner.tools;

import android.content.Context;
import android.os.Build;

import com.dianping.monitor.UtilTools;
import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.networklog.Logan;
import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 负责相机组件日志上报
 */
public class MetricReporter {

    public static final String TAG;
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile MetricReporter sInstance;
    public static final String LOGAN_TAG = "EDFU_CARDSCANNER";
    public final static String KEY_CODE = "CODE";
    public final static String KEY_NET_STATUS = "NET_STATUS";
    /**
     * Shared across all calls. It is filled on the first report and never cleared, so the tags
     * reflect the config and context seen at that moment.
     */
    public static volatile Map<String, String> commonTagCache;
    public Context context;
    /**
     * Monitor id passed to every MetricMonitorService. It is 10 unless setMonitorId changes it.
     */
    public int mMonitorId = 10;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * METRIC_ constants name the metrics passed as the metric argument, while KEY_ constants name
     * tag keys.
     */
    public static final String METRIC_TOTAL_TIME = "cardscanner_total_time";
    public static final String METRIC_SCAN_TOTAL_TIME = "cardscanner_scan_total_time";
    public static final String METRIC_FRAME_COUNT = "cardscanner_frame_count";
    public static final String METRIC_VALID_FRAME_COUNT = "cardscanner_valid_frame_count";
    public static final String METRIC_VALID_SCAN_TIME = "cardscanner_valid_scan_time";
    public static final String METRIC_SERVER_TIME = "cardscanner_server_time";
    public static final String METRIC_INSPECT_COUNT = "cardscanner_inspect_count";
    public static final String METRIC_FRAME_DETECT_TIME = "cardscanner_frame_detect_time";
    public static final String METRIC_FRAME_REFLECT_TIME = "cardscanner_frame_reflect_time";
    public static final String METRIC_FRAME_BLUR_TIME = "cardscanner_frame_blur_time";
    public final static String KEY_DETECT_ERROR = "DETECT_ERROR";
    public final static String KEY_NET_ERROR = "NET_ERROR";
    public final static String KEY_SUCCEED = "SUCCEED";

    public static final String METRIC_PAGE_READY_COST = "cardscanner_page_readycost";
    public static final String METRIC_PAGE = "cardscanner_page";
    public final static String KEY_MODE = "MODE";
    public final static String KEY_PAGE_MODEL = "PAGE_MODEL";

    public static final String METRIC_PAGE_MODEL_SWITCH_TIMES = "cardscanner_page_model_switch_times";
    public final static String KEY_SWITCH_TYPE= "SWITCH_TYPE";

    public static final String METRIC_SCAN_AUTOSWITCH_TO_PHOTO_TIMES = "cardscanner_scan_autoswitch_to_photo_times";
    public final static String KEY_DETECT_CAPABILITY = "DETECT_CAPABILITY";

    public static final String METRIC_MODEL_LOAD_SUCCESS_COST= "cardscanner_model_loadsuccess_cost";
    public static final String METRIC_MODEL_LOAD_FAILED_COST= "cardscanner_model_loadfailed_cost";
    public final static String KEY_PLATFORM = "PLATFORM";
    public final static String KEY_OS_VERSION = "EDFU_OS_VERSION";
    public final static String KEY_MODEL_STATUS= "MODEL_STATUS";
    public final static String KEY_APP_VERSION= "APP_VERSION";
    public final static String KEY_SDK_VERSION= "SDK_VERSION";
    public final static String KEY_PROJECT_ID= "EDFU_PROJECTID";
    public final static String KEY_UNION_ID= "UNIONID";
    public final static String KEY_PHONE_MODEL= "EDFU_PHONE_MODEL";

    public static final String METRIC_MODEL_DOWNLOAD_SUCCESS_COST= "cardscanner_model_downloadsuccess_cost";
    public static final String METRIC_MODEL_DOWNLOAD_FAILED_COST= "cardscanner_model_downloadfailed_cost";
    public final static String KEY_BUSINESS_ID= "BUSINESS_ID";
    public final static String KEY_DETECT_TYPE = "DETECT_TYPE";
    public final static String KEY_DEVICE_NAME = "DEVICE_NAME";


    static {
        Paladin.record(-1692145190104625580L);
        TAG = MetricReporter.class.getSimpleName();
    }

    public static MetricReporter getInstance() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MetricReporter.changeQuickRedirect;
        // When PatchProxy.isSupport succeeds, the patched result is returned instead of the
        // singleton.
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "eb135b76114bb3c98eeee41d573af15c", 4611686018427387904L)) {
            return (MetricReporter) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "eb135b76114bb3c98eeee41d573af15c");
        }

        // Double-checked locking: the unsynchronized read skips the lock once the instance exists.
        // The second check inside the lock stops two threads that both saw null from creating two
        // instances.
        if (sInstance == null) {
            synchronized (MetricReporter.class) {
                if (sInstance == null) {
                    sInstance = new MetricReporter();
                }
            }
        }
        return sInstance;
    }

    private void setContext(Context context) {
        this.context = context;
    }


    private void setMonitorId(int monitorId) {
        this.mMonitorId = monitorId;
    }

    public final void logWarn(String code, String msg) {
        // The message is code and text joined by a colon, so code "E1" with msg "timeout" logs
        // "E1:timeout", filed under LOGAN_TAG with type 3.
        Logan.w(code + ":" + msg, 3, new String[]{LOGAN_TAG});
    }

    /**
     * 带自定义tag的指标上报
     */
    public final void reportMetricWithTags(String metric, float value, HashMap<String, String> tags) {
        // No monitor can be built without a context, so the report is dropped silently.
        if (context == null) {
            return;
        }
        try {
            // A new service is created per call, so values and tags never carry over between
            // reports.
            MetricMonitorService metricMonitorService = new MetricMonitorService(mMonitorId, context);
            Map<String, Float> values = new HashMap<>();
            values.put(metric, value);
            //添加value
            addValues(metricMonitorService, values);
            //添加常规tag
            Map<String, String> commonTags = new HashMap<>();
            // The cached map is copied, so the shared cache itself is never handed to addTags.
            commonTags.putAll(getCommonTags(context));
            addTags(metricMonitorService, commonTags);
            //添加private tag
            addTags(metricMonitorService, tags);
            metricMonitorService.send();
        } catch (Exception e) {
            // Failures are only printed. The metric is lost and the caller is not told.
            e.printStackTrace();
        }
    }

    public final void reportMetric(String metric, float value) {
        if (context == null) {
            return;
        }
        try {
            MetricMonitorService metricMonitorService = new MetricMonitorService(mMonitorId, context);
            Map<String, Float> values = new HashMap<>();
            values.put(metric, value);
            //添加value
            addValues(metricMonitorService, values);
            //添加常规tag
            Map<String, String> commonTags = new HashMap<>();
            commonTags.putAll(getCommonTags(context));
            addTags(metricMonitorService, commonTags);
            metricMonitorService.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addValues(MetricMonitor metricMonitor, Map<String, Float> values) {
        if (metricMonitor == null || values == null || values.size() <= 0) {
            return;
        }
        Set<Map.Entry<String, Float>> vSet = values.entrySet();
        Iterator<Map.Entry<String, Float>> viterator = vSet.iterator();
        while (viterator.hasNext()) {
            Map.Entry<String, Float> entry = viterator.next();
            String key = entry.getKey();
            Float value = entry.getValue();
            // Each value is sent as a one-element list under its metric name.
            metricMonitor.addValues(key, Collections.singletonList(value));
        }
    }

    private void addTags(MetricMonitor metricMonitor, Map<String, String> tags) {
        if (metricMonitor == null || tags == null || tags.size() <= 0 ) {
            return;
        }
        Set<Map.Entry<String, String>> tSet = tags.entrySet();
        Iterator<Map.Entry<String, String>> titerator = tSet.iterator();
        while (titerator.hasNext()) {
            Map.Entry<String, String> entry = titerator.next();
            metricMonitor.addTags(entry.getKey(), entry.getValue());
        }
    }

    private Map<String, String> getCommonTags(Context context) {
        // The cache is read once into a local, so the null check and the return use the same
        // reference even if another thread replaces the cache meanwhile.
        Map<String, String> commonTags = commonTagCache;
        if (null != commonTags) {
            return commonTags;
        }
        // When CardScanner has no config, these give an empty business id and a detect type of -1.
        String edfu_project_id = "";
        int mDetectType = -1;
        if (CardScanner.getInstance().config != null) {
            edfu_project_id = String.valueOf(CardScanner.getInstance().config.businessId);
            mDetectType = CardScanner.getInstance().config.mode;
        }
        // 缓存从而减少运行时开销
        commonTags = new HashMap<>();
        commonTags.put(KEY_APP_VERSION, UtilTools.getVersionName(context));
        commonTags.put(KEY_PLATFORM, "Android");
        commonTags.put(KEY_BUSINESS_ID, edfu_project_id);
        commonTags.put(KEY_OS_VERSION, UtilTools.getSystemVersion());
        commonTags.put(KEY_DETECT_TYPE, String.valueOf(mDetectType));
        // The SDK version is a fixed literal, not read from the build.
        commonTags.put(KEY_SDK_VERSION, "2.3.1.5");
        // Build.DEVICE is the device's industrial design name, not its marketing model name.
        String deviceName = Build.DEVICE;
        commonTags.put(KEY_DEVICE_NAME, deviceName);
        // Concurrent first callers may each build a map; the last assignment is the one that stays
        // in the cache.
        commonTagCache = commonTags;
        return commonTags;
    }
}
