/*
 * Combines page-load, JS and WebView log signals into a single white-screen reason code, plus
 * context for reporting. Callers fill a Builder, whose setters turn nullable error records into
 * flags, and build() copies the builder's fields into a new instance. The constructor also derives
 * hasWebViewLogError. toMap reports the chosen code, the page and service states, the rate error
 * code and both messages. getErrorCode checks the signals in a fixed priority, so only the
 * highest-ranked one is reported.
 */
package com.meituan.msc.modules.reporter.whitescreen;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结合页面加载错误、js error等信息给出白屏的原因
 */
public final class WhiteScreenReason {
    static {
        Paladin.record(4501094683897795041L);
    }

    public static final String LOG_TAG = "WhiteScreenReasonRecord";

    /**
     * volatile makes writes to these status fields visible across threads without locking; the
     * other fields are plain.
     */
    public volatile boolean pageLoadSuccessRateFailed = false;
    public volatile int pageLoadSuccessRateErrorCode = 0;
    public String webViewLogError;
    public boolean hasWebViewLogError;
    public String jsErrorMessage;
    public boolean jsError;
    public Map<String, Object> extraInfo;
    public volatile String serviceState = "service_default";
    public volatile String pageState = "page_default";

    public boolean interactive;
    public boolean renderTimeout;

    public WhiteScreenReason(Builder builder) {
        pageLoadSuccessRateFailed = builder.pageLoadSuccessRateFailed;
        pageLoadSuccessRateErrorCode = builder.pageLoadSuccessRateErrorCode;
        webViewLogError = builder.webViewLogError;
        jsErrorMessage = builder.jsErrorMessage;
        jsError = builder.jsError;
        extraInfo = builder.extraInfo;
        serviceState = builder.serviceState;
        pageState = builder.pageState;
        interactive = builder.interactive;
        renderTimeout = builder.renderTimeout;

        // Only a non-empty log string counts, so null and "" both leave the flag false.
        if (webViewLogError != null && !webViewLogError.isEmpty()) {
            hasWebViewLogError = true;
        }
    }

    public final Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("whiteScreenReasonErrorCode", getErrorCode());
        map.put("pageState", pageState);
        map.put("serviceState", serviceState);
        map.put("pageLoadSuccessRateErrorCode", pageLoadSuccessRateErrorCode);
        map.put("webViewLogError", webViewLogError);
        map.put("jsErrorMessage", jsErrorMessage);
        return map;
    }

    /**
     * Returns the first match in priority order. That order is a page-load-rate failure (6000), a
     * JS error (4000), a WebView log error (4005), any extraInfo map (5001 or 5000), then codes
     * from service and page state. Example: no error flags, null extraInfo, serviceState
     * "service_appLaunch", interactive false and pageState "page_default". Here the service has
     * launched but the page is not ready, so both combined state checks fail and 1000 is returned.
     */
    private int getErrorCode() {
        if (pageLoadSuccessRateFailed) {
            return ErrorCode2.JS_CALL_ERROR;
        }
        if (jsError) {
            return ErrorCode2.JS_ERROR;
        }
        if (hasWebViewLogError) {
            return ErrorCode2.WEBVIEW_LOG_ERROR;
        }
        if (extraInfo != null) {
            // Non-null extraInfo alone selects this branch, even when the map is empty.
            // renderTimeout, set when at least two JS errors fall within ten seconds, picks 5001
            // over 5000.
            return renderTimeout ? ErrorCode2.PAGE_LOAD_SUCCESS_RATE_FAILURE : ErrorCode2.PAGE_LOAD_FAILURE;
        }
        //出现未知异常
        if (isServiceLaunch() && isPageReady()) {
            return ErrorCode2.UNKNOWN_ERROR;
        }
        // When the service has not launched and the page is not ready, the page default code 3000
        // is returned.
        if (!isServiceLaunch() && !isPageReady()) {
            return ErrorCode2.PAGE_DEFAULT_ERROR;
        }
        // Here the two checks disagree: a launched service with an unready page gives 1000, and an
        // unlaunched service with a ready page gives 2000.
        return isServiceLaunch() ? ErrorCode2.SERVICE_LAUNCH_ERROR : ErrorCode2.SERVICE_DEFAULT_ERROR;
    }

    private boolean isServiceLaunch() {
        // Only this exact state string counts, so "service_default" and null both give false.
        return "service_appLaunch".equals(serviceState);
    }

    private boolean isPageReady() {
        // Readiness depends on launch mode: an interactive launch needs
        // "page_snapshot_interactive", otherwise "page_firstRender" is required. Any other state,
        // including null, is not ready.
        return interactive ? "page_snapshot_interactive".equals(pageState) : "page_firstRender".equals(pageState);
    }

    public static final class Builder {
        public boolean pageLoadSuccessRateFailed;
        public int pageLoadSuccessRateErrorCode;
        public String webViewLogError;
        public String jsErrorMessage;
        public boolean jsError;
        public Map<String, Object> extraInfo;
        public String serviceState;
        public String pageState;
        public boolean interactive;
        public boolean renderTimeout;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A non-null record sets the failure flag and copies its code; null only clears the flag
         * and keeps any earlier code.
         */
        private Builder setPageLoadSuccessRateError(ErrorRecord.PageLoadErrorRecord pageLoadErrorRecord) {
            if (pageLoadErrorRecord != null) {
                ReporterLogger.d(LOG_TAG, " mPageLoadSuccessRateErrorCode = " + pageLoadErrorRecord.errorCode);
                pageLoadSuccessRateFailed = true;
                pageLoadSuccessRateErrorCode = pageLoadErrorRecord.errorCode;
            } else {
                pageLoadSuccessRateFailed = false;
            }
            return this;
        }

        private Builder setWebViewLogError(String webViewLogError) {
            this.webViewLogError = webViewLogError;
            return this;
        }

        /**
         * As with the rate setter, null clears the flag but leaves a previously stored message in
         * place.
         */
        private Builder setJsError(ErrorRecord.JsErrorRecord mJsErrorRecord) {
            if (mJsErrorRecord != null) {
                ReporterLogger.d(LOG_TAG, " js error = " + mJsErrorRecord.message);
                jsError = true;
                jsErrorMessage = mJsErrorRecord.message;
            } else {
                jsError = false;
            }
            return this;
        }

        /**
         * renderTimeout is computed from the timestamps when this setter is called, not at build
         * time.
         */
        private Builder setExtraInfo(Map<String, Object> extraInfo, List<Long> mRecentJsErrors) {
            this.extraInfo = extraInfo;
            renderTimeout = hasRecentErrors(mRecentJsErrors);
            return this;
        }

        // 10秒内出现至少2次错误
        public final boolean hasRecentErrors(List<Long> mRecentJsErrors) {
            if (mRecentJsErrors == null || mRecentJsErrors.isEmpty()) {
                return false;
            }

            // Timestamps are compared with the wall clock in milliseconds. Each one no more than
            // 10000 ms old counts, and the scan stops at the second hit. Example: at now=50000,
            // entries 30000, 42000 and 45000 give counts 0, 1 and 2, so it returns true on 45000.
            // A future timestamp gives a negative gap and also counts.
            long currentTime = System.currentTimeMillis();
            int recentErrorCount = 0;
            for (Long t : mRecentJsErrors) {
                if (currentTime - t <= 10000L) {
                    recentErrorCount++;
                    if (recentErrorCount >= 2) {
                        return true;
                    }
                }
            }
            return false;
        }

        private Builder setServiceState(String serviceState) {
            this.serviceState = serviceState;
            return this;
        }

        private Builder setPageState(String pageState) {
            this.pageState = pageState;
            return this;
        }

        private Builder setInteractive(boolean interactive) {
            this.interactive = interactive;
            return this;
        }

        private WhiteScreenReason build() {
            return new WhiteScreenReason(this);
        }
    }
}
