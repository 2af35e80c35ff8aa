/*
 * Measures how long a page takes to respond on native, MRN, Picasso and other JS tech stacks, and
 * logs each measurement with page, touch and bundle tags. A start callback builds a
 * PageResponseMetric under the key computeKey(startTime, scheme), stores it in pendingResponses
 * and schedules a timeout message. The matching end callback recomputes the same key, cancels that
 * message, removes the metric, sets responseTime and passes it to report. If no end arrives within
 * timeoutMillis, ResponseTimeoutHandler reports the metric with responseTime equal to
 * timeoutMillis. onPageStart and the ActivityListener callbacks keep the page name, its enable
 * flag, the activity and the container in shared fields that every start callback reads.
 */
package com.meituan.metrics.laggy.respond;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.CatchException;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.laggy.respond.model.BundleInfo2;
import com.meituan.metrics.laggy.respond.model.PageResponseMetric;
import com.meituan.metrics.sampler.ActivityListener;
import com.meituan.metrics.sampler.ActivityTracker;
import com.meituan.metrics.util.PageInfoUtils;
import com.meituan.metrics.util.thread.MetricsThreadManager;
import com.meituan.metrics.view.event.TouchEventRecorder;
import com.meituan.metrics.view.event.TouchRecord;
import com.meituan.metrics.view.event.TouchRecordManager;
import com.meituan.metrics.window.callback.ActivityCallback;
import com.meituan.metrics.window.callback.ActivityCallbackManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class ResponseDelayMonitor extends BaseResponseMonitor implements ActivityListener {

    public static String TAG = "RCF_R";

    public static ResponseDelayMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Applies to all later calls. sendTimeoutMsg reads timeoutMillis when it schedules a message,
     * and finishTimeout reads it again when the message fires, as the reported duration.
     */
    public static void setConfig(boolean enable, int timeout) {
        enabled = enable;
        timeoutMillis = timeout;
    }

    /**
     * Registers with ActivityTracker so the onActivity* callbacks keep containerRef current. It
     * reads no static config. That matters because static fields are set in textual order, so
     * INSTANCE is built before enabled and timeoutMillis get their values.
     */
    public ResponseDelayMonitor() {
        ActivityTracker.getInstance().addListener(this);
    }

    public static final ResponseDelayMonitor INSTANCE = new ResponseDelayMonitor();

    /**
     * Gates onPageStart and the put*Info methods only. The start callbacks check pageEnabled
     * instead, which enterPage sets, so pageEnabled keeps its last value while enabled is false.
     */
    public static boolean enabled = false;

    public static int timeoutMillis = 3000;

    /**
     * Held weakly, so getContainer yields null once the container is collected or onActivityStart
     * clears this.
     */
    public WeakReference<Object> containerRef;

    /**
     * Per-page switch from MetricsConfigManager. When it is false, each start callback returns
     * before storing a metric or scheduling a timeout.
     */
    public boolean pageEnabled;

    /**
     * Empty means the page name is not resolved yet. The touch callback in enterPage uses that as
     * its signal to resolve it.
     */
    public String pageKey = "";

    public WeakReference<Activity> activityRef;

    /**
     * Open measurements keyed by computeKey. The same int is the timeout Message's what, which
     * ties each entry to its pending timeout. The timeout handler removes entries from the metrics
     * looper thread.
     */
    public final Map<Integer, PageResponseMetric> pendingResponses = new ConcurrentHashMap<>();

    /**
     * Keyed by activity hash and filled by putMrnInfo and putPicassoInfo. The matching start
     * callback reads them to add bundle tags.
     */
    public final Map<Integer, BundleInfo2> mrnInfos = new ConcurrentHashMap<>();
    public final Map<Integer, BundleInfo2> picassoInfos = new ConcurrentHashMap<>();

    /**
     * Runs on the metrics looper and carries both the timeout messages and the Runnables posted by
     * report.
     */
    public final Handler handler = new ResponseTimeoutHandler(MetricsThreadManager.getInstance().getLooper());

    /**
     * Used by report when copying the event's tags throws.
     */
    public final CatchException exceptionCatcher = new CatchException("ResponseDelayMonitor", 1, 60000L);

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Resolves the page name from the provider. If none is given, the page stays disabled and a
     * touch callback resolves the name on the first dispatched touch, falling back to the class
     * name, then reads the enable flag. The callback checks pageKey first, so once the name is
     * set, later touches do nothing.
     */
    private void enterPage(Activity activity) {
        pageKey = PageInfoUtils.getPageNameFromProvider(activity, activity.getClass().getName());
        if (TextUtils.isEmpty(pageKey)) {
            pageEnabled = false;
            ActivityCallbackManager.getInstance().addCallback(activity, new ActivityCallback() {

                @Override
                public void dispatchTouchEvent(@Nullable Activity activity, MotionEvent ev) {
                    if (TextUtils.isEmpty(pageKey)) {
                        pageKey = PageInfoUtils.getPageNameOrDefault(activity, activity.getClass().getName());
                        pageEnabled = MetricsConfigManager.getInstance().isPageEnabled(pageKey);
                        XLog.d(TAG, "ResponseDelayMonitor.dispatchTouchEvent", pageKey, pageEnabled);
                    }
                }
            });
        } else {
            pageEnabled = MetricsConfigManager.getInstance().isPageEnabled(pageKey);
            XLog.d(TAG, "enterPage", pageKey, pageEnabled);
        }

        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onPageStart(Activity activity, int startTimeHash) {
        if (!enabled) {
            return;
        }
        enterPage(activity);
    }

    @Override
    public void onNativeResponseStart(int startTimeHash, long startTime) {
        // The hash passed in is logged and then replaced below.
        XLog.d(TAG, "onNativeResponseStart", "activityHash:", startTimeHash, "startTime:", startTime, "currentPageEnable:", pageEnabled);
        if (!pageEnabled) {
            return;
        }
        // The caller's hash is discarded and the key comes from startTime with scheme 6, that is
        // (startTime & 0x3fffffff) + 65536. For startTime 5000 the key is 70536, so
        // onNativeResponseEnd finds this entry only when given the same startTime.
        startTimeHash = computeKey(startTime, 6);
        PageResponseMetric pendingEvent = new PageResponseMetric(startTime, pageKey, "native", activityRef != null ? activityRef.get() : null, getContainer(), "response", "native");
        // Tags must be attached before the metric is stored, because report later copies
        // event.tags.
        attachActivityInfo(pendingEvent);
        pendingResponses.put(startTimeHash, pendingEvent);
        sendTimeoutMsg(startTimeHash);
    }

    @Override
    public void onNativeResponseEnd(int startTimeHash, long startTime) {
        XLog.d(TAG, "onNativeResponseEnd activityHash:", startTimeHash, "startTime:", startTime);
        startTimeHash = computeKey(startTime, 6);
        removeTimeoutMsg(startTimeHash);
        // Nothing is found when the page was disabled at start, the timeout already reported the
        // metric, or startTime differs. Each of these ends silently.
        PageResponseMetric pendingEvent = pendingResponses.remove(startTimeHash);
        if (pendingEvent == null) {
            return;
        }
        pendingEvent.responseTime = SystemClock.uptimeMillis() - pendingEvent.startUptime;
        report(pendingEvent);
    }

    @Override
    public void putMrnInfo(int activityHash, BundleInfo2 mrnInfo) {
        if (!enabled) {
            return;
        }
        mrnInfos.put(activityHash, mrnInfo);
    }

    @Override
    public void onMrnResponseStart(int activityHash, long startTime) {
        if (!pageEnabled) {
            return;
        }
        // Scheme 3 adds 8192, so startTime 5000 gives key 13192. This keeps it apart from the
        // native key 70536 for the same start time.
        int startTimeHash = computeKey(startTime, 3);
        PageResponseMetric pendingEvent = new PageResponseMetric(startTime, pageKey, "mrn", activityRef != null ? activityRef.get() : null, getContainer(), "response", "js");
        BundleInfo2 bundleInfo2 = mrnInfos.get(activityHash);
        // attachActivityInfo runs before the bundle tags are added, because it replaces tags
        // wholesale with the merged page map.
        attachActivityInfo(pendingEvent);
        if (bundleInfo2 != null) {
            if (pendingEvent.tags == null) {
                pendingEvent.tags = new HashMap<>();
            }
            pendingEvent.tags.put("mrn_name", bundleInfo2.mrnName);
            pendingEvent.tags.put("mrn_biz", bundleInfo2.mrnBiz);
            pendingEvent.tags.put("mrn_component", bundleInfo2.mrnComponent);
            pendingEvent.tags.put("mrn_bundle_version", bundleInfo2.mrnBundleVersion);
        }
        pendingResponses.put(startTimeHash, pendingEvent);
        sendTimeoutMsg(startTimeHash);
    }

    @Override
    public void onMrnResponseEnd(int startTimeHash, long startTime) {
        startTimeHash = computeKey(startTime, 3);
        removeTimeoutMsg(startTimeHash);
        PageResponseMetric pendingEvent = pendingResponses.remove(startTimeHash);
        if (pendingEvent == null) {
            return;
        }
        pendingEvent.responseTime = SystemClock.uptimeMillis() - pendingEvent.startUptime;
        report(pendingEvent);
    }

    @Override
    public void putPicassoInfo(int activityHash, BundleInfo2 bundleInfo) {
        if (!enabled) {
            return;
        }
        picassoInfos.put(activityHash, bundleInfo);
    }


    @Override
    public void onPicassoResponseStart(int activityHash, long startTime) {
        if (!pageEnabled) {
            return;
        }
        // Scheme 4 adds 16384, so startTime 5000 gives key 21384.
        int startTimeHash = computeKey(startTime, 4);
        PageResponseMetric pendingEvent = new PageResponseMetric(startTime, pageKey, "picasso", activityRef != null ? activityRef.get() : null, getContainer(), "response", "js");
        // As with MRN, the page map is attached first so the Picasso tags added below are not
        // overwritten.
        attachActivityInfo(pendingEvent);
        BundleInfo2 bundleInfo = picassoInfos.get(activityHash);
        if (bundleInfo != null) {
            if (pendingEvent.tags == null) {
                pendingEvent.tags = new HashMap<>();
            }
            pendingEvent.tags.put("picassoId", bundleInfo.picassoId);
            pendingEvent.tags.put("jsVersion", bundleInfo.jsVersion);
            pendingEvent.tags.put("divaVersion", bundleInfo.divaVersion);
        }
        pendingResponses.put(startTimeHash, pendingEvent);
        sendTimeoutMsg(startTimeHash);
    }

    @Override
    public void onPicassoResponseEnd(int startTimeHash, long startTime) {
        startTimeHash = computeKey(startTime, 4);
        removeTimeoutMsg(startTimeHash);
        PageResponseMetric pendingEvent = pendingResponses.remove(startTimeHash);
        if (pendingEvent == null) {
            return;
        }
        pendingEvent.responseTime = SystemClock.uptimeMillis() - pendingEvent.startUptime;
        report(pendingEvent);
    }

    @Override
    public void onJsResponseStart(String techStack, long startTime) {
        if (!pageEnabled) {
            return;
        }
        // Scheme 5 adds 32768. onResponseEnd and forceEndPending both rebuild this key to find or
        // cancel the entry.
        int startTimeHash = computeKey(startTime, 5);
        PageResponseMetric pendingEvent = new PageResponseMetric(startTime, pageKey, techStack, activityRef != null ? activityRef.get() : null, getContainer(), "response", "js");
        // valid marks the entry for forceEndPending. In this class only this start callback sets
        // it, so native, MRN and Picasso entries are never force-ended.
        pendingEvent.valid = true;
        attachActivityInfo(pendingEvent);
        pendingResponses.put(startTimeHash, pendingEvent);
        sendTimeoutMsg(startTimeHash);

    }

    @Override
    public void onResponseEnd(long startUptimeMillis, long endUptimeMillis, Map<String, Object> extra) {
        // Long.MAX_VALUE is a sentinel meaning "close every valid JS entry at endUptimeMillis"
        // instead of looking up one key.
        if (startUptimeMillis == Long.MAX_VALUE) {
            forceEndPending(endUptimeMillis, extra);
        } else {
            int startTimeHash = computeKey(startUptimeMillis, 5);
            removeTimeoutMsg(startTimeHash);
            PageResponseMetric pendingEvent = pendingResponses.remove(startTimeHash);
            if (pendingEvent == null) {
                return;
            }
            if (extra != null) {
                if (pendingEvent.tags == null) {
                    pendingEvent.tags = new HashMap<>();
                }
                pendingEvent.tags.putAll(extra);
            }
            // Uses the caller's end time rather than the current clock. For startUptime 1000 and
            // end 1450 the duration is 450.
            pendingEvent.responseTime = endUptimeMillis - pendingEvent.startUptime;
            report(pendingEvent);
        }

    }

    /**
     * Reports straight away, with no pending entry or timeout. Only responseTime, techStack,
     * pageNickname and the extras below are set on the new metric.
     */
    @Override
    public void recordResponse(long responseTime, String nickname, String techStack, Map<String, Object> extra) {
        PageResponseMetric pageReponseMetric = new PageResponseMetric();
        pageReponseMetric.responseTime = responseTime;
        pageReponseMetric.techStack = techStack;
        pageReponseMetric.pageNickname = nickname;
        if (extra != null) {
            // For knb with knb enabled, the whole extra map is kept and merged into the tags later
            // in report. Otherwise only four known keys are read, each after a type check.
            if ("knb".equals(techStack) && MetricsConfigManager.getInstance().isKnbEnabled()) {
                pageReponseMetric.extras = extra;
            } else {
                Object gatherSourceObj = extra.get("gatherSource");
                Object renderTypeObj = extra.get("renderType");
                Object $srObj = extra.get("$sr");
                Object currentTimeObj = extra.get("current_Time");
                if (gatherSourceObj instanceof String) {
                    pageReponseMetric.gatherSource = (String) gatherSourceObj;
                }
                if (renderTypeObj instanceof String) {
                    pageReponseMetric.renderType = (String) renderTypeObj;
                }
                // Must be a Float instance. A Double or Integer under $sr is ignored.
                if ($srObj instanceof Float) {
                    pageReponseMetric.sampleRate = (Float) $srObj;
                }
                if (currentTimeObj instanceof Number) {
                    pageReponseMetric.startWallTime = ((Number) currentTimeObj).longValue();
                }
            }
        }
        report(pageReponseMetric);
    }


    private void forceEndPending(long endUptimeMillis, Map<String, Object> extra) {
        // ConcurrentHashMap's entry iterator supports remove. Entries that are not valid stay in
        // the map for their own end call or timeout.
        Iterator<Map.Entry<Integer, PageResponseMetric>> iterator = pendingResponses.entrySet().iterator();
        while (iterator.hasNext()) {
            PageResponseMetric pendingEvent = iterator.next().getValue();
            if (pendingEvent.valid) {
                iterator.remove();
                // Rebuilds the scheme 5 key from startUptime to cancel this entry's timeout
                // message.
                removeTimeoutMsg(computeKey(pendingEvent.startUptime, 5));
                if (pendingEvent.tags == null) {
                    pendingEvent.tags = new HashMap<>();
                }
                if (extra != null) {
                    pendingEvent.tags.putAll(extra);
                }
                // Marks the metric as closed by the sentinel path rather than by its own end call.
                pendingEvent.tags.put("mscForceEnd", true);
                pendingEvent.responseTime = endUptimeMillis - pendingEvent.startUptime;
                report(pendingEvent);
            }
        }
    }


    /**
     * Receives the Message's what, which is the key. The duration is fixed at timeoutMillis
     * whatever the actual elapsed time.
     */
    private void finishTimeout(int activityHash) {
        PageResponseMetric pendingEvent = pendingResponses.remove(activityHash);
        if (pendingEvent == null) {
            return;
        }
        pendingEvent.responseTime = timeoutMillis;
        report(pendingEvent);
    }

    private void report(PageResponseMetric event) {
        // Metrics whose duration was never filled in, as isResponseTimeSet reports, are dropped
        // before anything is posted.
        if (event == null || !event.isResponseTimeSet()) {
            return;
        }
        // The work runs later on the metrics looper. It reads activityRef and the touch recorders
        // at run time, so those tags reflect the state when it runs, not when the response
        // started.
        handler.post(new Runnable() {
            @Override
            public void run() {
                XLog.d(TAG, "report R event", event);
                Metrics.getInstance().responseRecorder.record(event);

                Map<String, Object> tags = null;
                // Copies event.tags so the additions below never write into the event. If the copy
                // throws, the error is reported and an empty map is used.
                try {
                    if (event.tags == null) {
                        tags = new HashMap<>();
                    } else {
                        tags = new HashMap<>(event.tags);
                    }
                } catch (Throwable e) {
                    reportError(e, event);
                }

                if (tags == null) {
                    tags = new HashMap<>();
                }

                // These fixed fields override keys of the same name copied from event.tags.
                tags.put("techStack", event.techStack);
                tags.put("pageName", event.pageName);
                tags.put("gatherSource", event.gatherSource);
                tags.put("pageBundle", event.pageBundle);
                tags.put("pageNickname", event.pageNickname);
                tags.put("renderType", event.renderType);


                // Later puts win on duplicate keys. Ffp tags, ref info, biz_module, touchInfo, $sr
                // and knb extras override earlier entries in that order.
                Map<String, Object> ffpMap = PageInfoUtils.getFfpTags(activityRef != null ? activityRef.get() : null);
                if (ffpMap != null) {
                    tags.putAll(ffpMap);
                }

                Map<String, Object> ffpRefInfo = PageInfoUtils.getFfpRefInfo(event.startWallTime);

                if (ffpRefInfo != null) {
                    tags.putAll(ffpRefInfo);
                }

                if (MetricsConfigManager.getInstance().isBizModuleEnabled(event.pageNickname)) {
                    String responseViewId = TouchEventRecorder.getInstance().getResponseViewId();
                    tags.put("biz_module", responseViewId);
                }

                if (MetricsConfigManager.getInstance().isTouchInfoEnabled()) {
                    JSONObject responseEventJson = TouchEventRecorder.getInstance().getResponseEventJson();
                    if (responseEventJson != null && responseEventJson.length() > 0) {
                        tags.put("touchInfo", responseEventJson);
                        TouchRecord touchRecord = TouchRecordManager.getInstance().touchRecord;
                        if (touchRecord != null) {
                            tags.put("touchType", touchRecord.moved ? "move" : "click");
                        }
                    }
                }

                // Always written, even when no sample rate was read.
                tags.put("$sr", event.sampleRate);

                if ("knb".equals(event.techStack) && MetricsConfigManager.getInstance().isKnbEnabled()) {
                    if (event.extras != null) {
                        tags.putAll(event.extras);
                    }
                }

                // The duration becomes the logged value under "metricx.response.duration", with
                // the assembled tags as optional fields.
                Log.Builder builder = new Log.Builder("")
                        .value(event.responseTime)
                        .tag("metricx.response.duration")
                        .reportChannel("m0")
                        .lv4LocalStatus(true);
                builder.optional(tags);

                XLog.d(TAG, "report R tags", tags);
                Babel.log(builder.build());

                // The listener is called after logging, on the metrics thread.
                if (Metrics.responseListenerEnabled) {
                    Metrics.getInstance().responseListener.onResponseReported(event);
                }
            }
        });
    }

    /**
     * Tag values are converted to strings where needed, since the error tags map holds only String
     * values.
     */
    private void reportError(Throwable e, PageResponseMetric event) {
        HashMap<String, String> errorTags = new HashMap<>();
        errorTags.put("pageName", event.pageName);
        errorTags.put("techStack", event.techStack);
        errorTags.put("responseTime", String.valueOf(event.responseTime));
        errorTags.put("gatherSource", event.gatherSource);
        errorTags.put("pageBundle", event.pageBundle);
        errorTags.put("pageNickname", event.pageNickname);
        exceptionCatcher.reportException(e, errorTags);
    }

    private void clearAll() {
        pendingResponses.clear();
        mrnInfos.clear();
        picassoInfos.clear();
    }

    /**
     * The key travels as what. A second start with the same startTime and scheme overwrites the
     * map entry and queues another message, and removeMessages clears every message with that
     * what.
     */
    private void sendTimeoutMsg(int activityHash) {
        Message msg = Message.obtain(handler);
        msg.what = activityHash;
        XLog.d(TAG, "sendTimeoutMsg");
        handler.sendMessageDelayed(msg, timeoutMillis);
    }

    private void removeTimeoutMsg(int activityHash) {
        XLog.d(TAG, "removeTimeoutMsg startTimeHash:", activityHash);
        handler.removeMessages(activityHash);
    }

    @Override
    public void onActivityChange(Activity activity, Object from, Object to) {
        // The target container of the switch becomes the current container.
        containerRef = new WeakReference<>(to);
    }

    @Override
    public void onActivityStart(Activity activity, Object to) {
        // Clears the container, so metrics started before the next change carry a null container.
        containerRef = null;
    }

    @Override
    public void onActivityEnd(Activity activity, Object from, Object to) {
        containerRef = new WeakReference<>(to);
    }

    /**
     * Replaces pending.tags with the merged page map only when that map is non-empty. Otherwise
     * any existing tags are left as they were.
     */
    private void attachActivityInfo(PageResponseMetric pending) {
        Map<String, Object> pageInfo = PageInfoUtils.getMergedTags(activityRef != null ? activityRef.get() : null, getContainer(), "response");
        if (pageInfo != null && pageInfo.size() > 0) {
            pending.tags = pageInfo;
        }
    }

    private Object getContainer() {
        return containerRef != null ? containerRef.get() : null;
    }

    /**
     * Keeps the low 30 bits of startTime and adds 1024·2^scheme: 8192 for MRN, 16384 for Picasso,
     * 32768 for JS and 65536 for native. The maximum, 1073741823 + 65536, still fits in an int.
     */
    private int computeKey(long startTime, int scheme) {
        return (int) (startTime & 0x3fffffff) + (1 << 10) * (1 << scheme);
    }

    /**
     * Runnables posted by report run through Handler's callback path and never reach
     * handleMessage. So every message handled here is a timeout, and its what is a
     * pendingResponses key.
     */
    static final class ResponseTimeoutHandler extends Handler {

        private ResponseTimeoutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            XLog.d(TAG, "ResponseTimeoutHandler", msg.what);
            ResponseDelayMonitor.getInstance().finishTimeout(msg.what);
        }
    }
}
