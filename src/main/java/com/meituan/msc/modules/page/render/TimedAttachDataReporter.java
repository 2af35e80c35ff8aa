/*
 * Answers the weaver's timed-attach-data requests for one page path, adding MSC data to FFP page
 * reports. register adds this object as a TimedAttachDataCallback listener, but only when the
 * rollback flag enableMSCDimensionReportToFFP is on. timedAttachData then filters by page name and
 * lets PageLoadTracker report. It may add sampled JS runtime info as tags, and reports the load
 * interval through MSCReportApi. Tracker, engine and renderer are held through weak references, so
 * each step skips whatever has been collected.
 */
package com.meituan.msc.modules.page.render;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.ffp.FFPPageInfo;
import com.meituan.android.common.weaver.interfaces.ffp.TimedAttachDataCallback;
import com.meituan.android.common.weaver.interfaces.ffp.TimedAttachDataListener;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.api.report.MSCReportApi;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.InfoCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class TimedAttachDataReporter implements TimedAttachDataCallback {
    public static final String TAG = "MSCTimedAttachDataCallback";
    /**
     * Config rates are read as percentages of this range: with a rate of 30, dice values 0 to 29
     * hit.
     */
    public static final int SAMPLE_RANGE = 100;
    /**
     * One Random shared by all instances, used only to roll the sampling dice.
     */
    public static final Random RANDOM = new Random();
    /**
     * Weak references, so these objects can be collected while the reporter lives; each use checks
     * the result for null.
     */
    public WeakReference<EngineContext> engineRef;
    public WeakReference<PageLoadTracker> pageRef;
    public String pagePath;
    public WeakReference<BaseRenderer> rendererRef;

    public TimedAttachDataReporter(PageLoadTracker pageLoadTracker, String pagePath, EngineContext engine, BaseRenderer renderer) {
        this.pageRef = new WeakReference<>(pageLoadTracker);
        this.pagePath = pagePath;
        this.engineRef = new WeakReference<>(engine);
        this.rendererRef = new WeakReference<>(renderer);
    }

    /**
     * Reports arrive only after this is called, and nothing is registered while the flag is off.
     */
    public void register() {
        if (((MSCHornRollbackConfig.Config) MSCHornRollbackConfig.getInstance().config).enableMSCDimensionReportToFFP) {
            Weaver.getWeaver().registerListener(this, TimedAttachDataCallback.class);
        }
    }

    /**
     * Gated by the same flag as register; it is called only once the tracker has been collected.
     */
    private void unregister() {
        if (((MSCHornRollbackConfig.Config) MSCHornRollbackConfig.getInstance().config).enableMSCDimensionReportToFFP) {
            Weaver.getWeaver().unregisterListener(this, TimedAttachDataCallback.class);
        }
    }

    @Override
    public void timedAttachData(final FFPPageInfo ffpPageInfo, final TimedAttachDataListener timedAttachDataListener) {
        // The page info supplies the name and the times, and the listener receives tags and
        // performance data, so both are required.
        if (ffpPageInfo == null || timedAttachDataListener == null) {
            return;
        }
        if (!isPageNameMatch(ffpPageInfo.getPageName(), pagePath)) {
            return;
        }
        // Once the tracker is collected, nothing is reported for this page, including JS info and
        // timing, and this listener is removed from the weaver.
        PageLoadTracker pageLoadTracker = pageRef.get();
        if(pageLoadTracker == null){
            unregister();
            return;
        }
        // The tracker reports first, then JS info is sampled, then the load interval and benchmark
        // data are sent.
        pageLoadTracker.reportTimedAttachData(ffpPageInfo);
        reportJsInfo(timedAttachDataListener);
        reportPageTiming(ffpPageInfo, timedAttachDataListener);
    }

    /**
     * Drops everything up to and including the first '/' of the FFP name before comparing. For
     * example, 'x/pages/a?id=1' becomes 'pages/a?id=1', which matches pageName 'pages/a?id=1'
     * exactly. If there is no exact match, both names are compared after
     * PageFFPReportListener.stripQuery. A null FFP name, or one without '/', never matches.
     */
    public static boolean isPageNameMatch(String ffpPageInfoName, String pageName) {
        if (ffpPageInfoName != null) {
            int i = ffpPageInfoName.indexOf("/");
            if (i >= 0) {
                String purePageName = ffpPageInfoName.substring(i + 1);
                if (pageName.equals(purePageName)) {
                    return true;
                }

                String ffpStripedPageName = PageFFPReportListener.stripQuery(purePageName);
                String pageStripedPageName = PageFFPReportListener.stripQuery(pageName);
                return TextUtils.equals(ffpStripedPageName, pageStripedPageName);
            }
        }
        return false;
    }

    /**
     * Picks one of two percentage rates by device level and hits when a dice roll from 0 to 99 is
     * below it. An exception while reading the config or the device level means no sample, and so
     * does a level other than LOW, MIDDLE or HIGH. For example, a LOW device with lowSampleNum 20
     * hits on dice 0 to 19, about one call in five.
     */
    private boolean isSampled() {
        int lowSampleNum;
        int middleHighSampleNum;
        DeviceUtil.LEVEL level;
        try {
            lowSampleNum = ((MSCHornPerfConfig.Config) MSCHornPerfConfig.getInstance().config).lowDeviceJSEInfoReportSampleRate;
            middleHighSampleNum = ((MSCHornPerfConfig.Config) MSCHornPerfConfig.getInstance().config).middleHighDeviceJSEInfoReportSampleRate;
            // When both rates are zero, reporting is off and the device level is not even looked
            // up.
            if (lowSampleNum == 0 && middleHighSampleNum == 0) {
                ReporterLogger.info(TAG, "needReportJSEInfoToFFP: reject report js info");
                return false;
            }
            level = DeviceUtil.a(MSCEnvHelper.getContext());
        } catch (Exception e) {
            return false;
        }
        // Rolled once per call, so each page report is sampled independently.
        int sampleDice = RANDOM.nextInt(SAMPLE_RANGE);
        if (level == DeviceUtil.LEVEL.LOW) {
            ReporterLogger.info(TAG, "needReportJSEInfoToFFP: lowSampleNum: " + lowSampleNum);
            if (lowSampleNum == 0) {
                return false;
            }
            return sampleDice < lowSampleNum;
        } else if (level == DeviceUtil.LEVEL.MIDDLE || level == DeviceUtil.LEVEL.HIGH) {
            ReporterLogger.info(TAG, "needReportJSEInfoToFFP: middleHighSampleNum: " + middleHighSampleNum);
            if (middleHighSampleNum == 0) {
                return false;
            }
            return sampleDice < middleHighSampleNum;
        }
        return false;
    }

    /**
     * 采样命中时，获取JS引擎运行信息并通过FFP上报
     */
    private void reportJsInfo(final TimedAttachDataListener timedAttachDataListener) {
        // Without an engine, no sampling takes place.
        final EngineContext engine = engineRef.get();
        if (engine == null) {
            return;
        }

        if (isSampled()) {
            // Tags reach the listener only from inside this callback, and nothing is sent when the
            // result is null.
            engine.requestRuntimeInfo(new InfoCallback() {
                @Override
                public void onInfo(@Nullable RuntimeInfoResult result) {
                    if (result == null) {
                        ReporterLogger.error(TAG, "getJsRunningInfo: null");
                        return;
                    }
                    ReporterLogger.info(TAG, "getJsRunningInfo: " + result);
                    JSONObject runStateJson = new JSONObject();
                    try {
                        // If a put fails, the fields added so far are kept, and that partial
                        // object is still sent.
                        runStateJson.put("type", result.source);
                        runStateJson.put("heapSize", result.startTime);
                        runStateJson.put("tid", result.runtimeId);
                    } catch (JSONException ignored) {
                    }
                    Map<String, Object> tags = new HashMap<>();
                    // The whole object is sent as one string tag.
                    tags.put("mscJsRunningInfo", runStateJson.toString());
                    timedAttachDataListener.onTagsReady(tags);
                }
            });
        } else {
            ReporterLogger.info(TAG, "reportJSEInfoToFFP: not hit sample!");
        }
    }

    /**
     * 通知服务端上报页面加载区间，并由PageLoadTracker补充性能数据
     */
    private void reportPageTiming(FFPPageInfo ffpPageInfo, final TimedAttachDataListener timedAttachDataListener) {
        EngineContext engine = engineRef.get();
        PageLoadTracker pageLoadTracker = pageRef.get();
        //通知服务端上报
        if (engine != null && !engine.isDestroyed()) {
            BaseRenderer renderer = rendererRef.get();
            if (renderer != null) {
                // Cleared on every live-engine report, whether or not the page load report is then
                // sent.
                renderer.pageData.extraReportInfo = "";
            }

            MSCReportApi reportApi = engine.getModule(MSCReportApi.class);
            // Sent only when the report module exists and the tracker allows reporting.
            if (reportApi != null && pageLoadTracker != null && pageLoadTracker.isReportEnabled()) {
                // The reported interval runs from the FFP start time to its end time, in
                // milliseconds.
                long loadStartMills = ffpPageInfo.getStartTimeMills();
                long firstPaintMills = ffpPageInfo.getEndTimeMills();
                String webviewId = null;
                // A view id is sent only for web-view renderers whose id is assigned; otherwise
                // webviewId stays null.
                if (renderer != null && renderer.getViewId() != View.NO_ID && renderer.getRendererType() == RendererType.WEBVIEW) {
                    webviewId = String.valueOf(renderer.getViewId());
                }
                reportApi.reportPageLoad(pagePath, loadStartMills, firstPaintMills, webviewId);
            }
        }

        // Performance data reaches the listener even after the engine is destroyed, as long as the
        // tracker survives.
        if (pageLoadTracker != null) {
            pageLoadTracker.benchmarkPerformanceMessage(ffpPageInfo, timedAttachDataListener);
        }
    }
}
