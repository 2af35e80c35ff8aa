package com.meituan.msc.modules.page.render;

import android.content.Context;

import com.meituan.android.common.weaver.interfaces.ffp.FFPPageInfo;
import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.meituan.android.common.weaver.interfaces.ffp.TimedAttachDataListener;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.container.LoadErrorCodeCache;
import com.meituan.msc.modules.engine.AppLaunchReporter;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.analyze.PerfFilter;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Load reporter of one page. It keeps the page's load times, collects the events its renderer
 * reports, answers the FFP (first frame paint) callbacks of Weaver and sends the page's load
 * result and launch metrics. The latest tracker of a runtime stands in for the runtime's launch
 * reporter (see EventReporter.getPageLoadTracker).
 */
public class PageLoadTracker extends EventReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "PageLoadTracker";

    /**
     * Latest tracker per runtime; runtimes are held weakly.
     */
    private static final Map<EngineContext, PageLoadTracker> TRACKERS = Collections.synchronizedMap(new WeakHashMap<EngineContext, PageLoadTracker>());
    /**
     * Runtimes whose service launch was reported already (once per runtime).
     */
    private static final Map<EngineContext, Boolean> SERVICE_LAUNCH_REPORTED = Collections.synchronizedMap(new WeakHashMap<EngineContext, Boolean>());

    public final WeakReference<EngineContext> engineRef;
    public final WeakReference rendererRef;
    public final String pagePath;
    /**
     * Creation time of the tracker, the start of the page's first paint.
     */
    public long startTime;
    public long pageLoadStartTime;
    public long attachCallbackTime;
    public long ffpLogDeterminedTime;
    public long ffpEndTime;
    public String pageRecreateType = "none";
    public final String detailsKey = "mscDetails";
    public volatile boolean feMetricsTagReported;
    public volatile boolean taskPosted;
    public volatile boolean ffpReportSent;
    public final ResultHolder resultHolder = new ResultHolder();
    public final PerfFilter listFilter = new PageLoadTracker$7(this);
    /**
     * Events the renderer reported, with the time they arrived.
     */
    public final List<TimedEvent> rendererEvents = Collections.synchronizedList(new ArrayList<TimedEvent>());
    public final Map<Integer, Long> stageTimes = Collections.synchronizedMap(new HashMap<Integer, Long>());

    /**
     * Holds the result of the last posted task until the reset task clears it.
     */
    public static final class ResultHolder {
        public volatile Object result;

        public void setResult(Object result) {
            this.result = result;
        }

        public Object getResult() {
            return result;
        }
    }

    public static final class TimedEvent {
        public final long time;
        public final ReportEvent event;

        TimedEvent(long time, ReportEvent event) {
            this.time = time;
            this.event = event;
        }
    }

    /**
     * renderer is the page's BaseRenderer; it is held weakly.
     */
    public PageLoadTracker(EngineContext engineContext, String pagePath, Object renderer) {
        super(ReportConfig2.create(engineContext, null, pagePath, null, null, null));
        this.engineRef = new WeakReference<>(engineContext);
        this.rendererRef = new WeakReference<>(renderer);
        this.pagePath = pagePath;
        this.startTime = System.currentTimeMillis();
        this.pageLoadStartTime = this.startTime;
        if (engineContext != null) {
            TRACKERS.put(engineContext, this);
        }
    }

    public static PageLoadTracker getTracker(EngineContext engineContext) {
        return engineContext == null ? null : TRACKERS.get(engineContext);
    }

    public static boolean isFeMetricsTagReported(PageLoadTracker tracker) {
        return tracker.feMetricsTagReported;
    }

    public static WeakReference getRendererRef(PageLoadTracker tracker) {
        return tracker.rendererRef;
    }

    public static String getDetailsKey(PageLoadTracker tracker) {
        return tracker.detailsKey;
    }

    public static ResultHolder getResultHolder(PageLoadTracker tracker) {
        return tracker.resultHolder;
    }

    public static void setTaskPosted(PageLoadTracker tracker, boolean posted) {
        tracker.taskPosted = posted;
    }

    public static PerfFilter getListFilter(PageLoadTracker tracker) {
        return tracker.listFilter;
    }

    public String getPageRecreateType() {
        return pageRecreateType;
    }

    /**
     * The window [startMillis, endMillis] under detailsKey: its duration, and its start and end
     * times when withAbsoluteTimes.
     */
    public static Map<String, Object> createTimedDetails(long startMillis, long endMillis, String detailsKey, boolean withAbsoluteTimes) {
        Map<String, Object> window = new HashMap<>();
        window.put("duration", endMillis - startMillis);
        if (withAbsoluteTimes) {
            window.put("startTime", startMillis);
            window.put("endTime", endMillis);
        }
        Map<String, Object> details = new HashMap<>();
        details.put(detailsKey, window);
        return details;
    }

    /**
     * Values of the renderer events that arrived inside the FFP window, by event name. tags are
     * the tags already gathered for the report; they are not changed.
     */
    public static Map<String, Object> collectApiDetails(PageLoadTracker tracker, Map tags, FFPPageInfo info) {
        Map<String, Object> details = new HashMap<>();
        long start = info.getStartTimeMills();
        long end = info.getEndTimeMills();
        synchronized (tracker.rendererEvents) {
            for (TimedEvent timedEvent : tracker.rendererEvents) {
                if (timedEvent.time >= start && timedEvent.time <= end) {
                    details.put(timedEvent.event.key, timedEvent.event.value);
                }
            }
        }
        return details;
    }

    /**
     * Like collectApiDetails, but only keys the map does not hold yet are added to it.
     */
    public static void mergeApiDetails(PageLoadTracker tracker, Map<String, Object> details, FFPPageInfo info) {
        for (Map.Entry<String, Object> entry : collectApiDetails(tracker, details, info).entrySet()) {
            if (!details.containsKey(entry.getKey())) {
                details.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Run by DelayedCall: the stage is taken as reached at the time it was scheduled with.
     */
    public static void handleDelayedCall(PageLoadTracker tracker, int stage, long timestamp) {
        tracker.stageTimes.put(stage, timestamp);
        ReporterLogger.debug(TAG, "stage", stage, "at", timestamp, tracker.pagePath);
    }

    /**
     * Events of the page's renderer (front end) are kept for the FFP details.
     */
    public static void handleReportEvent(PageLoadTracker tracker, ReportEvent reportEvent) {
        if (reportEvent == null) {
            return;
        }
        tracker.rendererEvents.add(new TimedEvent(System.currentTimeMillis(), reportEvent));
        tracker.feMetricsTagReported = true;
    }

    /**
     * Load status and the runtime's launch state, for the load result metric.
     */
    public static void appendLoadTags(EngineContext engineContext, int loadStatus, Map<String, Object> tags) {
        if (tags == null) {
            return;
        }
        tags.put("loadStatus", loadStatus);
        if (engineContext != null) {
            tags.put("isLaunched", engineContext.isLaunched);
            tags.put("isReuseRuntime", engineContext.isReuseRuntime);
        }
    }

    /**
     * Value 1 for a successful load, 0 with the error code and message for a failed one.
     */
    public void reportLoadResult(Context context, AppLoadException e) {
        EngineContext engineContext = engineRef.get();
        ReportEvent event = createEvent("msc.page.load.success.rate");
        LoadErrorCodeCache.reportErrorCodes(event, engineContext);
        appendLoadTags(engineContext, e == null ? 1 : 0, event.tags);
        if (e != null) {
            event.tag("errorMessage", e.getMessage()).tag("errorCode", AppLaunchReporter.getErrorCode(e));
        }
        event.value(e == null ? 1.0d : 0.0d).send();
    }

    /**
     * True while the page's FFP has not been handed to the report API yet; true once only.
     */
    public synchronized boolean isFfpReportNeeded() {
        if (ffpReportSent) {
            return false;
        }
        ffpReportSent = true;
        return true;
    }

    /**
     * The service launch is reported for the first page of a runtime only.
     */
    public boolean needReportServiceLaunch() {
        EngineContext engineContext = engineRef.get();
        if (engineContext == null) {
            return false;
        }
        synchronized (SERVICE_LAUNCH_REPORTED) {
            if (SERVICE_LAUNCH_REPORTED.containsKey(engineContext)) {
                return false;
            }
            SERVICE_LAUNCH_REPORTED.put(engineContext, Boolean.TRUE);
            return true;
        }
    }

    public boolean isReportEnabled() {
        EngineContext engineContext = engineRef.get();
        return engineContext != null && engineContext.isFfpReportEnabled();
    }

    public void onFFPLogStateDetermined() {
        ffpLogDeterminedTime = System.currentTimeMillis();
        ReporterLogger.debug(TAG, "ffp log state determined", pagePath);
    }

    public void onFFPReport(FFPReportListener.IReportEvent reportEvent) {
        ffpEndTime = reportEvent.endTimeInMs();
    }

    /**
     * Page launch duration from start to end (the FFP window) with the page's launch data.
     */
    public void reportPageLaunch(long startMillis, long endMillis, Map<String, Object> data) {
        createEvent("msc.page.launch.duration").tags(data).value((double) (endMillis - startMillis)).send();
    }

    /**
     * Sends the API details of the FFP window once; the reset task allows the next report.
     */
    public void reportTimedAttachData(FFPPageInfo info) {
        if (taskPosted) {
            return;
        }
        taskPosted = true;
        TaskExecutor.execute(new PageLoadTracker$6(this, info.getTags(), info));
        TaskExecutor.execute(new PageLoadTracker$5(this));
    }

    /**
     * Hands the FFP tags and container details of the window to the Weaver listener.
     */
    public void benchmarkPerformanceMessage(FFPPageInfo info, TimedAttachDataListener listener) {
        TaskExecutor.execute(new PageLoadTracker$4(this, listener, info));
    }
}
