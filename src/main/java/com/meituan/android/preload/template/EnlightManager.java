/*
 * Times and reports the loading of WebView templates and of the business pages inside them, using
 * SpeedMeterTimer trackers and PerformanceReporter counters tagged with the current business name.
 * A tracker is opened by startWebViewInit or startBusinessLoad, receives extra steps through
 * recordStep, and is removed and reported by the matching finish method. The single shared
 * instance holds both maps, and WebViewPreloader clears them directly when a new preload round
 * starts.
 */
package com.meituan.android.preload.template;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.config.ConfigCenter;
import com.meituan.android.preload.util.CommonParams;
import com.meituan.android.preload.util.PerformanceReporter;
import com.meituan.metrics.speedmeter.SpeedMeterTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 发光日志记录
 */
public final class EnlightManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a template id to the "el_page" query value of its business URL; finishBusinessLoad
     * consumes the entry and uses it to choose page-level success or failure reports.
     */
    public final ConcurrentHashMap<String, String> pageNames = new ConcurrentHashMap<>();
    /**
     * Holds two kinds of trackers: the WebView-init tracker under the plain template id, and the
     * business-load tracker under the id written twice, so both can be open for one template at
     * once.
     */
    public final Map<String, SpeedMeterTimer> metricTrackers = new ConcurrentHashMap<>();

    static {
        Paladin.record(-7483954821526540593L);
    }

    /**
     * The holder class is initialised on first access, so the manager is created lazily when
     * getInstance first runs.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final EnlightManager instance = new EnlightManager();

        public SingletonHolder() {
        }
    }

    /**
     * Drops every open tracker and page name without reporting them, so any later finish call for
     * those ids sends only the PerformanceReporter counters.
     */
    private void reset() {
        metricTrackers.clear();
        pageNames.clear();
    }

    public static synchronized EnlightManager getInstance() {
        return SingletonHolder.instance;
    }

    private EnlightManager() {
    }

    public final void startWebViewInit(String templateId) {
        Object[] objArr = {templateId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call is handed to accessDispatch
        // and the body below is skipped; every method here with this guard follows the same
        // pattern.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0571f71abad532fd1a8527b74fc34458", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0571f71abad532fd1a8527b74fc34458");
            return;
        }
        // The timer name carries the business name read at this moment, so trackers opened under
        // different business names report under different names.
        SpeedMeterTimer speedMeterTimer = SpeedMeterTimer.create("Enlight_" + ConfigCenter.getInstance().getBizName());
        speedMeterTimer.recordStep("EnlightInitWebview");
        // A second start for the same id replaces the earlier tracker, which is then dropped
        // without ever being reported.
        metricTrackers.put(templateId, speedMeterTimer);
        PerformanceReporter.getInstance().reportCreateContainer(ConfigCenter.getInstance().getBizName());
    }

    /**
     * 记录步骤
     */
    public final void recordStep(String templateId, String stepName) {
        Object[] objArr = {templateId, stepName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2fec9d6104b7f581adb32024e7628d70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2fec9d6104b7f581adb32024e7628d70");
            return;
        }
        // Steps for ids with no open tracker (never started, or already finished) are silently
        // ignored.
        SpeedMeterTimer webViewTracker = metricTrackers.get(templateId);
        if (webViewTracker != null) {
            webViewTracker.recordStep(stepName);
        }
    }

    public final void finishMainLoad(String templateId, boolean success, String msg) {
        Object[] objArr = {templateId, new Byte(success ? (byte) 1 : (byte) 0), msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b0f4f7c64d24c3af43dcfea311d7e2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b0f4f7c64d24c3af43dcfea311d7e2d");
            return;
        }
        // Removing before reporting means each tracker is reported at most once; a repeated finish
        // call finds nothing and skips the timer report.
        SpeedMeterTimer webViewTracker = metricTrackers.remove(templateId);
        if (webViewTracker != null) {
            webViewTracker.recordStep("FinishedLoadMainDocument");
            webViewTracker.report(null, null);
        }
        // The HTML success or failure counters are sent even when no tracker was open, and on
        // failure the message is reported as an error as well.
        if (success) {
            PerformanceReporter.getInstance().reportLoadHtmlSuccess(ConfigCenter.getInstance().getBizName());
        } else {
            PerformanceReporter.getInstance().reportLoadHtmlFailure(ConfigCenter.getInstance().getBizName());
            PerformanceReporter.getInstance().reportError(msg);
        }
    }

    private void startBusinessLoad(String key, String url) {
        Object[] objArr = {key, url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e7bab11deff0b1a0c80db123acb5a30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e7bab11deff0b1a0c80db123acb5a30");
            return;
        }
        // Stores the page name taken from the URL's "el_page" query parameter under the key, for
        // finishBusinessLoad to read later.
        pageNames.put(key, CommonParams.getQueryParameter(url, "el_page"));
        SpeedMeterTimer webViewTracker = SpeedMeterTimer.create("Enlight_business_" + ConfigCenter.getInstance().getBizName());
        webViewTracker.recordStep("EnlightLoadBusiness");
        // Key "t1" is stored as "t1t1", so it cannot overwrite the WebView-init tracker kept under
        // "t1".
        metricTrackers.put(key + key, webViewTracker);
    }

    public final void finishBusinessLoad(String templateId, boolean success, String msg) {
        Object[] objArr = {templateId, new Byte(success ? (byte) 1 : (byte) 0), msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b72a9de43233dea808d4a371aeccc0eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b72a9de43233dea808d4a371aeccc0eb");
            return;
        }
        // Builds the same doubled key that startBusinessLoad used, so for id "t1" it removes
        // "t1t1".
        SpeedMeterTimer metricTracker = metricTrackers.remove(templateId + templateId);
        if (metricTracker != null) {
            metricTracker.recordStep("FinishedLoadEnlightBusiness");
            metricTracker.report(null, null);
        }
        String pageName = pageNames.remove(templateId);
        // Page-level reports need the stored page name; without one only the business timer, if
        // present, is reported.
        if (pageName != null) {
            if (success) {
                PerformanceReporter.getInstance().reportLoadPageSuccess(ConfigCenter.getInstance().getBizName(), pageName);
            } else {
                PerformanceReporter.getInstance().reportLoadPageFailure(ConfigCenter.getInstance().getBizName(), pageName);
                PerformanceReporter.getInstance().reportError(msg);
            }
        }
    }
}
