/*
 * Singleton reporter for WebView preload metrics, built on MSCReporter's record, tag, value and
 * send chain. Most methods send one metric directly from their arguments. The once-only
 * thread-time metrics instead go through Part2ReportTask, Part3ReportTask and PreloadTask on
 * TaskExecutor, which read and flip this object's volatile flags through the static getters and
 * setters. The WebView type tag follows WebViewCacheManager's MT WebView switch for
 * preload_webview.
 */
package com.meituan.msc.modules.page.render.webview;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.modules.reporter.MSCReporter;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * webview预加载耗时上报
 */
public class WebViewPreloadReporter extends MSCReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7524024839060835131L);
    }

    // 每项线程耗时指标只上报一次
    public volatile boolean part3Reported = false;
    /**
     * Each task sets its flag before sending, so a later run of the same task returns early;
     * volatile makes the write visible to tasks running on other threads.
     */
    public volatile boolean part2Reported = false;
    public volatile boolean userAgentReported = false;
    /**
     * Created lazily by getInstance; volatile so that double-checked locking cannot hand out a
     * partly constructed reporter.
     */
    public volatile static WebViewPreloadReporter instance = null;

    /**
     * These static accessors let the task classes read and write the flags; each setter returns
     * the value it was given.
     */
    public static boolean getPart2Reported(WebViewPreloadReporter reporter) {
        return reporter.part2Reported;
    }

    public static boolean setPart2Reported(WebViewPreloadReporter reporter, boolean reported) {
        reporter.part2Reported = reported;
        return reported;
    }

    public static boolean getPart3Reported(WebViewPreloadReporter reporter) {
        return reporter.part3Reported;
    }

    public static boolean setPart3Reported(WebViewPreloadReporter reporter, boolean reported) {
        reporter.part3Reported = reported;
        return reported;
    }

    public static boolean getUserAgentReported(WebViewPreloadReporter reporter) {
        return reporter.userAgentReported;
    }

    public static boolean setUserAgentReported(WebViewPreloadReporter reporter, boolean reported) {
        reporter.userAgentReported = reported;
        return reported;
    }

    public WebViewPreloadReporter() {
        addCommonTag("sdkVersion", "1.71.3.2-wmsj");
    }

    /**
     * The unsynchronized check keeps later calls lock-free, and the second check inside the lock
     * stops two threads that both saw null from each creating a reporter.
     */
    public static WebViewPreloadReporter getInstance() {
        if (instance == null) {

            synchronized (WebViewPreloadReporter.class) {

                if (instance == null) {
                    instance = new WebViewPreloadReporter();
                }
            }
        }
        return instance;
    }


    public final void reportPreloadBeforeInit(boolean isMTWebViewPreload, boolean isKNBInit) {
        record("msc.webview.preload.before.init")
                .tag("isMTWebViewPreload", isMTWebViewPreload)
                .tag("isKNBInit", isKNBInit)
                .send();
    }


    /**
     * durationFromMSCInit subtracts mscInitTime from elapsedRealtime, so mscInitTime must use that
     * clock: init at 10000 and a call at 12500 give 2500 ms. The value is the calling thread's CPU
     * time.
     */
    public final void reportPreloadIdleDuration(long mscInitTime) {
        createMetric("msc.webview.preload.idle.duration")
                .tag("durationFromMSCInit", SystemClock.elapsedRealtime() - mscInitTime)
                .value(SystemClock.currentThreadTimeMillis())
                .send();
    }


    /**
     * The base package is injected into the preloaded WebView, the last part of the preload.
     */
    public final void onBasePackagePreloaded() {
        // This only schedules the task, so the CPU time sent is that of the thread TaskExecutor
        // runs it on, and calls after the first run send nothing.
        schedulePart3Report();
    }

    private void schedulePart3Report() {
        TaskExecutor.execute(new Part3ReportTask(this));
    }

    private void schedulePart2Report() {
        TaskExecutor.execute(new Part2ReportTask(this));
    }

    private void scheduleUserAgentReport(final long duration) {
        // duration reaches the metric only as a tag; the value is still the executing thread's CPU
        // time.
        TaskExecutor.execute(new PreloadTask(this, duration));
    }


    private void reportBackgroundInitDuration(long duration, boolean isInitSuccess, Map<String, Object> profileInfo) {
        WebViewCacheManager.WebViewType webviewType;
        // useMTWebView returning true selects MT_WEB_VIEW, otherwise CHROME; the tag carries the
        // enum's string form.
        if (WebViewCacheManager.getInstance().useMTWebView("preload_webview")) {
            webviewType = WebViewCacheManager.WebViewType.MT_WEB_VIEW;
        } else {
            webviewType = WebViewCacheManager.WebViewType.CHROME;
        }
        record("msc.webview.backgroundinit.duration")
                .tag("isInitSuccess", isInitSuccess)
                .tag("webviewType", webviewType.toString())
                .tags(profileInfo)
                .value(duration)
                .send();
    }

    private void reportPrecreateDuration(boolean isKNBInit, long duration, boolean isCreateWebViewSuccess, Map<String, Object> profileInfo) {
        WebViewCacheManager.WebViewType webviewType;
        // The type is chosen as in the background-init report, but here the enum itself is passed
        // to tag.
        if (WebViewCacheManager.getInstance().useMTWebView("preload_webview")) {
            webviewType = WebViewCacheManager.WebViewType.MT_WEB_VIEW;
        } else {
            webviewType = WebViewCacheManager.WebViewType.CHROME;
        }
        record("msc.webview.precreate.duration")
                .tag("isKNBInit", isKNBInit)
                .tag("isCreateWebViewSuccess", isCreateWebViewSuccess)
                .tag("webviewType", webviewType)
                .tags(profileInfo)
                .value(duration)
                .send();
    }


    /**
     * states becomes the metric value, 1 for true and 0 for false, with the preload WebView type
     * as a tag.
     */
    public final void reportPreloadStartCount(boolean states, String preloadWebViewType) {
        record("msc.webview.preload.start.count")
                .tag("preloadWebViewType", preloadWebViewType)
                .value(states ? 1 : 0)
                .send();
    }


    private void reportCancelPrecreateDelayConfig(long backgroundInitTimeMill, long webViewCreateDelayThreshold) {
        // Sends tags only and no value; both numbers go out as given.
        record("msc.cancel.webview.precreate.delay.config")
                .tag("backgroundInitTimeMill", backgroundInitTimeMill)
                .tag("webViewCreateDelayThreshold", webViewCreateDelayThreshold)
                .send();
    }


    private void reportCancelPrecreateThresholdConfig(long currentTime, long delayTime, double currentRate, double cpuUsageRatio, int threadCount, int threadActiveCount) {
        // Like the delay report, this sends tags only: the times, rates and thread counts exactly
        // as passed in.
        record("msc.cancel.webview.precreate.threshold.config")
                .tag("currentTime", currentTime)
                .tag("delayTime", delayTime)
                .tag("currentRate", currentRate)
                .tag("cpuUsageRatio", cpuUsageRatio)
                .tag("threadCount", threadCount)
                .tag("threadActiveCount", threadActiveCount)
                .send();
    }

}
