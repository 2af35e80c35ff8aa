/*
 * Sends monitoring metrics through MetricMonitorService. Each count or cost becomes its own
 * service instance, carrying one value plus common device, app and config tags, and is sent at
 * once. The reporter is a process singleton from getInstance that holds its Context weakly. init
 * must supply the ElsaInitConfig before any send, since the app id and common tags come from it.
 * Render timing runs in three steps: startRender stamps the start and clears the counter,
 * incrementRenderCount counts frames, and reportRenderEnd sends the elapsed seconds and frame
 * count before clearing the counter.
 */
package com.meituan.elsa.statistics;

import android.content.Context;

import com.dianping.monitor.UtilTools;
import com.dianping.monitor.impl.CatConfig;
import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MetricReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Process-wide instance; release clears it so the next getInstance builds a fresh one with a
     * new context.
     */
    public static volatile MetricReporter instance = null;

    /**
     * Weak so the reporter doesn't keep the Context alive; once the Context is collected, sends
     * return without reporting.
     */
    public WeakReference<Context> contextRef;

    public ElsaInitConfig config;

    public String tag = MetricReporter.class.getSimpleName();

    /**
     * Filled on the first send by getCommonTags and reused on every send after it.
     */
    public Map<String, String> commonTags;


    public static float timeCost = 0;


    /**
     * Static, so the start and end stamps are shared by all instances, including one built after
     * release.
     */
    public static long startTime;
    public static long endTime;
    /**
     * Frames counted since startRender; reportRenderEnd sends this count as a float value.
     */
    public int renderCount = 0;

    static {
        Paladin.record(5483323807459555677L);
    }

    /**
     * Only the first call's context matters, because that call builds the instance; later calls
     * return the same object and ignore their argument until release.
     */
    public static MetricReporter getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d783dd5cd612b6e1eae7ccfc79fdb1db", 4611686018427387904L)) {
            return (MetricReporter) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d783dd5cd612b6e1eae7ccfc79fdb1db");
        }
        if (instance == null) {
            synchronized (MetricReporter.class) {
                if (instance == null) {
                    instance = new MetricReporter(context);
                }
            }
        }
        return instance;
    }

    public MetricReporter(Context context) {
        this.contextRef = new WeakReference<>(context);
        renderCount = 0;
    }

    public final void init(ElsaInitConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "2c459a7160c2ec1a41650a0fef2c5cb4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "2c459a7160c2ec1a41650a0fef2c5cb4");
            return;

        }
        synchronized (MetricReporter.class) {
            ElsaLogger.info(tag, "init called " + config);
            this.config = config;
            // In a debug config the CatConfig beta switch is turned on; this method never turns it
            // off.
            if (config.isDebug()) {
                ElsaLogger.debug(tag, "CatConfig.setIsBetaUrl true");
                CatConfig.setIsBetaUrl(true);
            }
        }
    }

    /**
     * Reports one occurrence of eventKey as a metric value of 1.
     */
    public final void countEvent(String eventKey) {
        if (PatchProxy.isSupport(new Object[]{eventKey}, this, changeQuickRedirect, false, "749632e732b2e7db38726b1608c147f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventKey}, this, changeQuickRedirect, false, "749632e732b2e7db38726b1608c147f5");
            return;
        }
        synchronized (MetricReporter.class) {
            sendMetric(eventKey, 1);
        }
    }

    public final void reportCost(String costKey, float cost) {
        if (PatchProxy.isSupport(new Object[]{costKey, new Float(cost)}, this, changeQuickRedirect, false, "5780be4a94f6b06c9a3cb09431323f98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{costKey, new Float(cost)}, this, changeQuickRedirect, false, "5780be4a94f6b06c9a3cb09431323f98");
            return;
        }
        synchronized (MetricReporter.class) {
            // The CostRecord only groups the arguments; its fields go straight to sendMetric and
            // it isn't kept.
            CostRecord costRecord = new CostRecord();
            costRecord.key = costKey;
            costRecord.cost = cost;
            sendMetric(costRecord.key, costRecord.cost);
        }
    }

    public final void reportCost(String costKey, float cost, HashMap<String, String> tags) {
        if (PatchProxy.isSupport(new Object[]{costKey, new Float(cost), tags}, this, changeQuickRedirect, false, "44f1f80886d67fc70aeb43cf81a41efe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{costKey, new Float(cost), tags}, this, changeQuickRedirect, false, "44f1f80886d67fc70aeb43cf81a41efe");
            return;
        }
        synchronized (MetricReporter.class) {
            CostRecord costRecord = new CostRecord();
            costRecord.key = costKey;
            costRecord.cost = cost;
            costRecord.tags = tags;
            sendMetricWithTags(costRecord.key, costRecord.cost, costRecord.tags);
        }
    }

    /** reportCost with a tag map of any Map type; the tags are copied. */
    public final void reportCostWithTags(String costKey, float cost, Map<String, String> tags) {
        // A null map is passed on as null, and sendMetricWithTags then adds only the common tags.
        reportCost(costKey, cost, tags == null ? null : new HashMap<String, String>(tags));
    }

    private static void setTimeCost(float secCost) {
        MetricReporter.timeCost = secCost;
    }

    public void reportRenderEnd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c637171688ecb208ccac4c9b8956125", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c637171688ecb208ccac4c9b8956125");
            return;
        }
        synchronized (MetricReporter.class) {
            endTime = System.currentTimeMillis();
            // Elapsed milliseconds divided by 1000: a start of 1000 and an end of 3500 give 2.5
            // seconds. If startRender never ran, startTime is 0 and the value is the whole epoch
            // time in seconds.
            float secCost = (endTime - startTime) / 1000f;
            ElsaLogger.info(tag, "renderEnd duration " + secCost + " mEndTime " + endTime + " mStartTime " + startTime);
            // Both reports re-enter the class lock already held here, which Java monitors allow.
            reportCost(MonitorKeys.ELSA_EFFECT_RENDER_TOTAL_TIME, secCost);
            // renderCount widens to float, so 120 frames are sent as 120.0.
            reportCost(MonitorKeys.ELSA_EFFECT_RENDER_TOTAL_NUM, renderCount);
            resetRenderCount();
        }

    }

    public void startRender() {
        renderCount = 0;
        // reportRenderEnd subtracts this stamp to get the render duration.
        startTime = System.currentTimeMillis();
        ElsaLogger.info(tag, "startRender mStartTime " + startTime);
    }

    public void incrementRenderCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee3b9b00c2bc904d3da93ed21c6ee4fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee3b9b00c2bc904d3da93ed21c6ee4fa");
            return;
        }
        renderCount++;
    }

    public final void resetRenderCount() {
        synchronized (MetricReporter.class) {
            renderCount = 0;
        }
    }

    /**
     * Clears the counter on the shared instance and drops it, whichever object this is called on;
     * the next getInstance builds a new reporter.
     */
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1b9536d11c66cec3b436c502c84ef13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1b9536d11c66cec3b436c502c84ef13");
            return;
        }
        if (instance != null) {
            instance.resetRenderCount();
            instance = null;
        }
    }

    private void sendMetric(String costKey, float cost) {
        if (PatchProxy.isSupport(new Object[]{costKey, new Float(cost)}, this, changeQuickRedirect, false, "ccc52da9226f2506e1a5cb3e4ef0f6ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{costKey, new Float(cost)}, this, changeQuickRedirect, false, "ccc52da9226f2506e1a5cb3e4ef0f6ed");
            return;
        }
        ElsaLogger.info(tag, "costKey: " + costKey);
        MetricMonitorService monitorService;
        synchronized (MetricReporter.class) {
            Context context = contextRef == null ? null : contextRef.get();
            // Returns without sending once the context has been collected.
            if (context == null) {
                return;
            }
            try {
                // A new service per metric, keyed by the app id from init. If init never ran,
                // config is null, the resulting exception is caught below, and nothing is sent.
                monitorService = new MetricMonitorService(this.config.getAppId(), context);
                Map<String, Float> costMap = new HashMap<>();
                costMap.put(costKey, cost);
                // addValues wraps each metric value in a one-element list.
                addValues(monitorService, costMap);
                Map<String, String> commonTagsMap = new HashMap<>();
                commonTagsMap.putAll(getCommonTags(context));
                addTags(monitorService, commonTagsMap);
                monitorService.send();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendMetricWithTags(String costKey, float cost, HashMap<String, String> tags) {
        if (PatchProxy.isSupport(new Object[]{costKey, new Float(cost), tags}, this, changeQuickRedirect, false, "84778bb41fd5e9c7ef40f0786c3296f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{costKey, new Float(cost), tags}, this, changeQuickRedirect, false, "84778bb41fd5e9c7ef40f0786c3296f0");
            return;
        }
        ElsaLogger.info(tag, "111 costKey: " + costKey);
        MetricMonitorService monitorService;
        synchronized (MetricReporter.class) {
            if (contextRef.get() == null) {
                return;
            }
            try {
                monitorService = new MetricMonitorService(this.config.getAppId(), contextRef.get());
                Map<String, Float> costMap = new HashMap<>();
                costMap.put(costKey, cost);
                addValues(monitorService, costMap);
                Map<String, String> commonTagsMap = new HashMap<>();
                commonTagsMap.putAll(getCommonTags(contextRef.get()));
                addTags(monitorService, commonTagsMap);
                // Caller tags are added after the common ones; a null or empty map adds nothing.
                addTags(monitorService, tags);
                monitorService.send();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds each entry as a single-value list; a null monitor, or a null or empty map, does
     * nothing.
     */
    private void addValues(MetricMonitor monitor, Map<String, Float> values) {
        if (monitor != null && values != null && values.size() > 0) {
            for (Map.Entry<String, Float> entry : values.entrySet()) {
                monitor.addValues(entry.getKey(), Collections.singletonList(entry.getValue()));
            }
        }
    }

    private void addTags(MetricMonitor monitor, Map<String, String> tags) {
        if (monitor != null && tags != null && tags.size() > 0) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                monitor.addTags(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Built on the first call from the context and config of that moment, then cached for the
     * object's life. A later init with another config doesn't change these tags.
     */
    private Map<String, String> getCommonTags(Context context) {
        if (commonTags != null) {
            return commonTags;
        }
        commonTags = new HashMap<>();
        commonTags.put(MonitorKeys.PLATFORM, "Android");

        commonTags.put(MonitorKeys.OS_VERSION, UtilTools.getSystemVersion());

        commonTags.put(MonitorKeys.APP_VERSION, UtilTools.getVersionName(context));

        commonTags.put(MonitorKeys.ELSA_SDK_VERSION, "1.0");

        commonTags.put(MonitorKeys.BUSINESS_ID, config.getBusinessId());

        // String.valueOf turns the app id into text, since every tag value here is a string.
        commonTags.put(MonitorKeys.APP_ID, String.valueOf(config.getAppId()));

        commonTags.put(MonitorKeys.DEVICE_NAME, UtilTools.getPhoneModel());

        return commonTags;
    }

    /**
     * Holds the key, cost and optional tags of one report; only the reportCost methods build and
     * read it.
     */
    public final class CostRecord {
        public String key;
        public float cost;
        public HashMap<String, String> tags;
    }
}
