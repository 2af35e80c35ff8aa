/*
 * Checks one page for a white screen on behalf of a WhiteScreenChecker2, reading that checker's
 * activity, root view, bundle and render flags. When run, it ends silently or reports a cancel or
 * failure if the page cannot be captured. Otherwise it screenshots the root view and reports
 * whether the bitmap is blank. Every report carries the common fields from fillReportParams, goes
 * to Babel on one channel and is kept in lastReport. startTime and captureTime are reset on each
 * run and yield costTime, and cancelScreenshot releases the capturer made by the latest run.
 */
package com.meituan.android.mrn.whitescreen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.config.MRNErrorType;
import com.meituan.android.mrn.config.horn.HornWhiteScreenConfig;
import com.meituan.android.mrn.debug.DebugMode;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.router.MRNUrl;
import com.meituan.android.mrn.whitescreen.screenshot.ScreenshotStrategy;
import com.meituan.android.mrn.whitescreen.screenshot.ViewScreenshotCapturer;
import com.meituan.android.mrn.whitescreen.screenshot.ViewSnapshot;

import java.util.HashMap;
import java.util.Map;

public final class WhiteScreenCheckTask implements Runnable {

    /**
     * Shared by all three event tags below.
     */
    public static final String REPORT_CHANNEL = "prism-report-mrn";

    public static final String PAGE_WHITE_SCREEN_COUNT_TAG = "mrn.page.white.screen.count";
    public static final String PAGE_VIEW_COUNT_TAG = "mrn.white.screen.page.view.count";
    public static final String CANCEL_COUNT_TAG = "mrn.page.white.screen.cancel.count";

    /**
     * 截图工具
     */
    public ScreenshotStrategy screenshotter;
    public WhiteScreenChecker2 checker;

    /**
     * 检测开始时间 & 截图开始时间
     */
    public volatile long startTime, captureTime;
    /**
     * Map of the most recent report of any kind; each report method overwrites it.
     */
    public Map<String, Object> lastReport;

    public WhiteScreenCheckTask(WhiteScreenChecker2 checker) {
        this.checker = checker;
    }

    @Override
    public final void run() {
        // captureTime 0 tells reportCheck that no capture was started in this run, so it stamps
        // its own time.
        startTime = System.currentTimeMillis();
        captureTime = 0;
        if (checker == null) {
            return;
        }
        // When no bundle has been bound, the name comes from the router instead.
        final String bundleName = checker.bundle == null ? checker.router.bundleName : checker.bundle.name;
        // Blacklisted bundles and gone or finishing activities end the run with no report, unlike
        // the view checks below, which report a cancel.
        if (HornWhiteScreenConfig.isBundleInBlackList(bundleName)) {
            return;
        }
        Activity activity = checker.activity != null ? checker.activity.get() : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = checker.getRootView();
        if (view == null) {
            reportCancel("viewNull");
            return;
        }
        if (!view.isAttachedToWindow()) {
            reportCancel("viewNoAttach");
            return;
        }
        if (!view.isShown()) {
            reportCancel("viewNoShown");
            return;
        }
        // The view is present and shown, but the host never got the render-ready notice, so this
        // is reported as a white screen with hasFirstRender 0.
        if (!checker.rendered) {
            reportCheckFailure(false, "noRender");
            return;
        }
        int width = view.getWidth(), height = view.getHeight();
        if (width > 0 && height > 0) {
            final int version = HornWhiteScreenConfig.getVersion();
            final boolean useDrawingCache = HornWhiteScreenConfig.isUseDrawingCache();
            float screenShotScale = HornWhiteScreenConfig.getScreenshotScale();
            // A zero or negative configured scale falls back to 2.
            float screenshotScale = screenShotScale <= 0 ? 2f : screenShotScale;
            // A new capturer is made on each run and kept in the field so cancelScreenshot can
            // release it.
            screenshotter = new ViewScreenshotCapturer(useDrawingCache, screenshotScale);
            screenshotter.capture(activity.getWindow(), view,
                    new ScreenshotStrategy.ScreenshotCallback() {

                        @Override
                        public void onResult(int result, @Nullable Bitmap bitmap) {
                            final boolean captureWithDrawingCache =
                                    screenshotter instanceof ViewScreenshotCapturer && useDrawingCache;
                            // A non-empty bitmap yields a real check result: blank means
                            // isWhiteScreen 1, and the config version and drawing-cache flag are
                            // recorded with no reason.
                            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                                boolean isBlank = ViewSnapshot.isBlankBitmap(bitmap);
                                reportCheck(version, captureWithDrawingCache, true, isBlank, null);
                            } else {
                                // The reason joins the cause to the capturer's result code with an
                                // underscore.
                                reportCancel((bitmap == null ? "bitmapNull" : "bitmapSizeIs0") + "_" + result);
                            }
                        }
                    });
            // This is set only after capture() returns, so a callback that runs inside capture
            // still sees 0 and reportCheck stamps the time itself.
            captureTime = System.currentTimeMillis();
            return;
        } else {
            // A zero-sized view after rendering is reported as a white screen with hasFirstRender
            // 1.
            reportCheckFailure(true, "viewWhIs0");
        }
    }

    /**
     * Does nothing before the first capture has created a capturer.
     */
    public final void cancelScreenshot() {
        if (screenshotter != null) {
            screenshotter.release();
        }
    }

    /**
     * Sent only when the config enables cancel reporting; an empty reason is left out of the map.
     */
    private void reportCancel(@NonNull String reason) {
        if (!HornWhiteScreenConfig.isReportCancelData()) {
            return;
        }
        final Map<String, Object> report = new HashMap<>();
        fillReportParams(report);
        if (!TextUtils.isEmpty(reason)) {
            report.put("reason", reason);
        }

        final Log babelLog = new Log.Builder("")
                .tag(CANCEL_COUNT_TAG)
                .optional(report)
                .reportChannel(REPORT_CHANNEL)
                .lv4LocalStatus(true)
                .build();
        Babel.logRT(babelLog);
        lastReport = report;
    }

    /**
     * Failures always count as white screens with version -1, so the isReportNoWhiteScreen filter
     * never drops them.
     */
    private void reportCheckFailure(boolean hasFirstRender, @NonNull String reason) {
        reportCheck(-1, false, hasFirstRender, true, reason);
    }

    private void reportCheck(
            int version, boolean useDrawingCache, boolean hasFirstRender, boolean isWhiteScreen, @Nullable String reason) {
        // White screens are always sent; normal pages are sent only when the config asks for them.
        if (!isWhiteScreen && !HornWhiteScreenConfig.isReportNoWhiteScreen()) {
            return;
        }

        if (checker == null) {
            return;
        }

        // On failure paths no capture happened, so costTime runs up to now; for example, start
        // 1000 and report 1040 give costTime 40.
        if (captureTime <= 0) {
            captureTime = System.currentTimeMillis();
        }
        final long costTime = captureTime - startTime;

        final Map<String, Object> report = new HashMap<>();
        fillReportParams(report);

        report.put("checkType", version);
        report.put("useDrawingCache", useDrawingCache);
        // Flags are sent as 1 or 0, except useDrawingCache, which stays a boolean.
        report.put("hasFirstRender", hasFirstRender ? 1 : 0);
        report.put("isWhiteScreen", isWhiteScreen ? 1 : 0);
        report.put("hasExecutedJSBundle", checker.jsBundleExecuted ? 1 : 0);
        // The child count is read from the live root view at report time and is left out once the
        // view has been collected.
        ViewGroup root = checker.getRootView();
        if (root != null) {
            report.put("rootViewChildCount", root.getChildCount());
        }
        report.put("costTime", costTime);
        if (!TextUtils.isEmpty(reason)) {
            report.put("reason", reason);
        }

        final Log babelLog = new Log.Builder("")
                .tag(PAGE_WHITE_SCREEN_COUNT_TAG)
                .optional(report)
                .reportChannel(REPORT_CHANNEL)
                .lv4LocalStatus(true)
                .build();
        Babel.logRT(babelLog);
        lastReport = report;
    }

    /**
     * 上报页面浏览数
     */
    public final void reportViewCount() {
        // Carries only the common fields; the checker sends it on each recheck, even before checks
        // are enabled.
        HashMap<String, Object> report = new HashMap<>();
        fillReportParams(report);

        final Log babelLog = new Log.Builder("")
                .tag(PAGE_VIEW_COUNT_TAG)
                .optional(report)
                .reportChannel(REPORT_CHANNEL)
                .lv4LocalStatus(true)
                .build();

        // The config picks which Babel logging call sends the page-view event.
        if(HornWhiteScreenConfig.isPagePVBabelRT()) {
            Babel.logRT(babelLog);
        } else {
            Babel.log(babelLog);
        }
        lastReport = report;
    }

    /**
     * Reads checker without a null check, so checker must be non-null here; run checks it before
     * any report. A null map is ignored.
     */
    private void fillReportParams(Map<String, Object> report) {
        if (report == null) {
            return;
        }
        // bundleName, bundleVersion
        MRNBundle bundle = checker.bundle;
        if (bundle != null) {
            report.put("bundleName", bundle.name);
            report.put("bundleVersion", bundle.version);
        }
        // componentName
        MRNUrl router = checker.router;
        if (router != null) {
            report.put("componentName", router.componentName);
        }
        // errorCode
        MRNErrorType errorType = checker.errorType;
        if (errorType != null) {
            report.put("errorCode", errorType.getErrorCode());
        }
        // isOnline
        report.put("isOnline", DebugMode.isOnline() ? 1 : 0);
        // isRemote
        report.put("isRemote", "net".equalsIgnoreCase(checker.failReason) ? 1 : 0);
        // ctype
        report.put("ctype", checker.getContainerType());
    }
}
