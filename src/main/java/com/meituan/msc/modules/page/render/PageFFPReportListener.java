/*
 * Turns Weaver first-frame report events for one page into MSC reports. After register(), each
 * event whose URL matches this page goes to reportEvent(). That method first notifies the tracker,
 * then stops if the event carries no extra data. Otherwise it notifies the renderer and builds a
 * report map from fixed keys and "sg_" keys. It may report the service launch, then adds duration
 * and CSS fields before sending the map through PageLaunchReporter. Finally it has the tracker
 * report the page launch and runs the white-screen check. The tracker, engine and renderer are
 * held weakly and re-read at each step, so any of them may be gone partway through.
 */
package com.meituan.msc.modules.page.render;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.api.report.MSCReportApi;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.RuntimeInfoReporter;
import com.meituan.msc.modules.page.PageDelegate;
import com.meituan.msc.modules.page.PageLaunchReporter;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 首渲染机制{@link FFPReportListener}实现类
 */
public final class PageFFPReportListener implements FFPReportListener {

    public static final String TAG = "MSCFFPReportListener";

    public static final String KEY_CSS_PRE_PARSE_STAGE = "cssPreParseStage";
    public static final String KEY_CSS_PARSE_SOURCE = "cssParseSource";

    public final WeakReference<PageLoadTracker> pageRef;
    public final String pageUrl;
    public final WeakReference<EngineContext> engineRef;
    public final WeakReference<BaseRenderer> rendererRef;
    /**
     * Holds the map most recently built in reportEvent; it is the same object that is later filled
     * with pageDuration and the CSS fields, so it ends up with those too.
     */
    public Map<String, Object> lastReportMap;

    static {
        Paladin.record(9047067784641688963L);
    }

    public PageFFPReportListener(PageLoadTracker pageLoadTracker,
                                 String pageUrl,
                                 EngineContext engineContext,
                                 BaseRenderer renderer) {
        this.pageRef = new WeakReference<>(pageLoadTracker);
        this.pageUrl = pageUrl;
        this.engineRef = new WeakReference<>(engineContext);
        this.rendererRef = new WeakReference<>(renderer);
    }

    public final void register() {
        Weaver.getWeaver().registerListener(this, FFPReportListener.class);
    }

    private void unregister() {
        Weaver.getWeaver().unregisterListener(this, FFPReportListener.class);
    }

    @Override
    public final void onFFPReport(@NonNull IReportEvent reportEvent) {
        PageLoadTracker pageLoadTracker = pageRef.get();
        if (pageLoadTracker == null) {
            // pageRef已清空
            unregister();
            return;
        }
        // Exact match first, then without query strings: "pages/a?id=1" and "pages/a?id=2" both
        // strip to "pages/a" and match. TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(reportEvent.pageUrl(), pageUrl)) {
            reportEvent(reportEvent);
        } else if (TextUtils.equals(stripQuery(reportEvent.pageUrl()), stripQuery(pageUrl))) {
            reportEvent(reportEvent);
        }
    }

    // 去掉URL中'?'及其后的查询参数
    public static String stripQuery(String url) {
        if (url != null) {
            // For "pages/a?x=1" the '?' is at 7, giving "pages/a". A leading '?' yields "", and a
            // URL with no '?' or a null URL comes back unchanged.
            final int indexOfQ = url.indexOf('?');
            if (indexOfQ >= 0) {
                return url.substring(0, indexOfQ);
            }
        }
        return url;
    }

    private void reportEvent(@NonNull IReportEvent reportEvent) {
        ReporterLogger.d(TAG, "onMSCPageFFPReport");
        // The tracker hears every matching event, even one whose extra map is empty and so
        // produces no report.
        PageLoadTracker pageLoadTracker = pageRef.get();
        if (pageLoadTracker != null) {
            pageLoadTracker.onFFPReport(reportEvent);
        }

        final Map<String, Object> pageFfpRawMap = reportEvent.extraMap();
        // With no extra data nothing else runs: no renderer callback, no reports and no
        // white-screen check.
        if (pageFfpRawMap == null || pageFfpRawMap.isEmpty()) {
            return;
        }
        BaseRenderer renderer = rendererRef.get();
        if (renderer != null) {
            renderer.onFFPReport(reportEvent);
        }
        Map<String, Object> reportMap = new HashMap<>();
        // 加入固定字段
        reportMap.put("mscAppId", pageFfpRawMap.get("mscAppId"));
        reportMap.put("mscAppVersion", pageFfpRawMap.get("mscAppVersion"));
        reportMap.put("basePkgVersion", pageFfpRawMap.get("basePkgVersion"));
        reportMap.put("publishId", pageFfpRawMap.get("publishId"));
        reportMap.put("pagePath", pageFfpRawMap.get("pagePath"));
        reportMap.put("runtimeSource", pageFfpRawMap.get("runtimeSource"));
        reportMap.put("isFirstPage", pageFfpRawMap.get("isFirstPage"));
        reportMap.put("isFirstPageV2", pageFfpRawMap.get("isFirstPageV2"));
        reportMap.put("isPreCreate", pageFfpRawMap.get("isPreCreate"));
        reportMap.put("renderType", pageFfpRawMap.get("renderType"));
        if (renderer != null) {
            reportMap.put("blink_online_trace", renderer.getStatisticTags());
        }

        // None of the fixed keys starts with "sg_", so this loop adds entries without overwriting
        // them.
        for (Map.Entry<String, Object> pageFfpRawEntry : pageFfpRawMap.entrySet()) {
            if (pageFfpRawEntry.getKey().startsWith("sg_")) {
                reportMap.put(pageFfpRawEntry.getKey(), pageFfpRawEntry.getValue());
            }
        }
        lastReportMap = reportMap;
        EngineContext engineContext = engineRef.get();
        PageLoadTracker latestTracker = pageRef.get();

        // The service launch is reported only while the engine is still alive.
        if (engineContext != null && !engineContext.isDestroyed()) {
            BaseRenderer currentRenderer = rendererRef.get();
            String appServiceWebViewId = null;
            if (currentRenderer != null) {
                // Each report resets the renderer's page extraInfo to an empty string.
                currentRenderer.pageData.extraInfo = "";
                // The view id is passed only for a WEBVIEW renderer whose id is not -1; otherwise
                // null is passed.
                if (currentRenderer.getViewId() != -1
                        && currentRenderer.getRendererType() == RendererType.WEBVIEW) {
                    appServiceWebViewId = String.valueOf(currentRenderer.getViewId());
                }
            }
            MSCReportApi mscReportApi = engineContext.getModule(MSCReportApi.class);
            if (mscReportApi != null && latestTracker != null && latestTracker.needReportServiceLaunch()) {
                // report appservice begin traffic
                long serviceFirstLaunchBegin = reportEvent.startTimeInMs();
                long serviceFirstLaunchEnd = reportEvent.endTimeInMs();
                mscReportApi.reportServiceLaunch(pageUrl, serviceFirstLaunchBegin, serviceFirstLaunchEnd, appServiceWebViewId);
            }
        }
        // 上报页面FFP流量
        if (latestTracker != null) {
            reportMap.put("pageRecreateType", latestTracker.getPageRecreateType());
        }

        // pageDuration
        long pageDuration = reportEvent.ffpInMs();
        // Falls back to wall-clock time when the event has no positive duration. For example, with
        // ffp 0, a load start of 1000 and now at 1800, pageDuration is 800. With no tracker or no
        // start time it becomes -1.
        if (pageDuration <= 0) {
            PageLoadTracker loadTracker = pageRef.get();
            long pageLoadStartTime = loadTracker != null ? loadTracker.pageLoadStartTime : 0;
            if (pageLoadStartTime > 0) {
                pageDuration = System.currentTimeMillis() - pageLoadStartTime;
            } else {
                pageDuration = -1;
            }
        }
        reportMap.put("pageDuration", pageDuration);
        reportMap.put("widget", pageFfpRawMap.get("widget"));
        reportMap.put("fType", pageFfpRawMap.get("fType"));
        reportMap.put("ffpRate", pageFfpRawMap.get("$sr"));
        Object purePath = pageFfpRawMap.get("purePath");
        reportMap.put("purePath", purePath);

        // -1 when the renderer has already been released.
        int cssParserSource = renderer != null ? renderer.getCssParseSource() : -1;
        reportMap.put(KEY_CSS_PARSE_SOURCE, cssParserSource);
        // The pre-parse stage is added only when purePath is a String and the engine still exposes
        // a manager.
        if (purePath instanceof String && engineContext != null) {
            ICssPreParseManager cssPreParseManager = engineContext.getCssPreParseManager();
            if (cssPreParseManager != null) {
                final int cssPreParseStage = cssPreParseManager.getStage((String) purePath);
                reportMap.put(KEY_CSS_PRE_PARSE_STAGE, cssPreParseStage);
                ReporterLogger.log(TAG, "FFP#css --> cssParserSource=", cssParserSource, ", cssParseStage=", cssPreParseStage, ", purePath=", purePath);
            }
        }

        // 上报FFP数据
        PageLaunchReporter.getInstance().reportPageFfp(reportMap);

        // Uses the tracker read at the start of the method, not a fresh read.
        if (pageLoadTracker != null) {
            // 构建页面启动统计数据
            Map<String, Object> initDataMap = new HashMap<>(reportEvent.extraMap());
            RuntimeInfoReporter.putServiceReadStats(engineContext, initDataMap);

            if (reportEvent.details() != null) {
                initDataMap.put("ffpDetails", reportEvent.details());
            }
            initDataMap.put("pageRecreateType", pageLoadTracker.getPageRecreateType());
            pageLoadTracker.reportPageLaunch(reportEvent.startTimeInMs(), reportEvent.endTimeInMs(), initDataMap);
        }

        // Runs even if the engine was destroyed; the helper only checks for nulls.
        checkWhiteScreen(engineContext);
    }

    @VisibleForTesting
    private void checkWhiteScreen(@Nullable EngineContext engineContext) {
        if (engineContext == null) {
            return;
        }
        // Checks the renderer the engine's current page delegate returns, which need not be the
        // renderer held in rendererRef.
        PageDelegate pageDelegate = engineContext.getPageDelegate();
        if (pageDelegate == null) {
            return;
        }
        BaseRenderer renderer = pageDelegate.getRenderer();
        if (renderer == null) {
            return;
        }

        renderer.getWhiteScreenHappenHelper().check();
    }

    // 返回最近一次FFP上报时存下的reportMap
    private Map<String, Object> getLastReportMap() {
        return lastReportMap;
    }
}
