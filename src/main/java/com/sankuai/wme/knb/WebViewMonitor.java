/*
 * Turns KNB WebView callbacks into chain-monitor reports, all under the same business and module
 * names. Two fields carry state across callbacks: currentUrl remembers the first URL a page
 * started with, and reportFirstLoadFinished flips to true at the first onPageFinished. Until then
 * every report is keyed by currentUrl, so redirects and errors of the first load stay in one
 * chain; afterwards reports are keyed by the URL the callback itself carries, where it has one,
 * and each onPageStarted opens a new chain.
 */
package com.sankuai.wme.knb;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;

import com.sankuai.meituan.android.knb.listener.OnWebClientListener;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.utils.AppLogger;

/**
 * WebView监控
 */
public class WebViewMonitor implements OnWebClientListener {

    /**
     * Set true by onPageFinished and never reset, so first-load mode ends once for the life of the
     * object.
     */
    public boolean reportFirstLoadFinished;
    /**
     * Stays fixed once non-empty; a null or empty first URL leaves it empty, so the next
     * onPageStarted tries again.
     */
    public String currentUrl;

    /*
     * 以下是ChainMonitorManager的上报接口
     */

    /**
     * 启动事件上报
     *
     * @param startReportInfo 启动事件的参数
     */
    public void reportStart(@NonNull ChainStartReportInfo startReportInfo) {
        ChainMonitorManager2.reportStart(startReportInfo);
    }


    /**
     * 普通中间的过程事件上报
     *
     * @param eventReportInfo 普通事件参数
     */
    public void reportEvent(@NonNull ChainEventReportInfo eventReportInfo) {
        ChainMonitorManager2.reportEvent(eventReportInfo);
    }

    /**
     * 完整的加载流程结束
     *
     * @param completeReportInfo 加载结束的参数
     */
    public void reportComplete(@NonNull ChainCompleteReportInfo completeReportInfo) {
        ChainMonitorManager2.reportCompleteNormal(completeReportInfo);
    }

    /**
     * loading加载异常
     *
     * @param completeReportInfo 异常加载结束的参数
     */
    public void reportCompleteEvent(@NonNull ChainCompleteReportInfo completeReportInfo) {
        ChainMonitorManager2.reportCompleteException(completeReportInfo);
    }

    /**
     * 设置当前URL
     *
     * @param currentUrl 当前URL
     */
    private void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
        AppLogger.logDebug("WebViewMonitor, onViewCreated: currentUrl: " + currentUrl);
        // A start report is sent only for a non-empty URL, though the field is assigned either
        // way.
        if (!TextUtils.isEmpty(this.currentUrl)) {
            reportStart(new ChainStartReportInfo(
                    "business_wme_knb",
                    "module_knb_not_finish",
                    "onViewCreated",
                    "url:" + this.currentUrl,
                    this.currentUrl));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(String s) {
        AppLogger.logDebug("WebViewMonitor, shouldOverrideUrlLoading: " + s);
        return false;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // For starts at A then B before any finish, the first call records A and sends a start
        // plus an event, and the second sends only an event keyed by A with url:B in its detail.
        if (!reportFirstLoadFinished && TextUtils.isEmpty(currentUrl)) {
            setCurrentUrl(url);
        }
        String reportUrl = reportFirstLoadFinished ? url : currentUrl;
        AppLogger.logDebug("WebViewMonitor, onPageStarted: reportUrl:" + reportUrl + ", mReportFirstLoadFinish:" + reportFirstLoadFinished);
        if (reportFirstLoadFinished) {
            reportStart(new ChainStartReportInfo(
                    "business_wme_knb",
                    "module_knb_not_finish",
                    "onPageStarted",
                    "url:" + url,
                    reportUrl));
        } else {
            reportEvent(new ChainEventReportInfo(
                    "business_wme_knb",
                    "module_knb_not_finish",
                    "onPageStarted",
                    "url:" + url,
                    reportUrl));
        }
    }

    @Override
    public void onPageFinished(String url) {
        String reportUrl = reportFirstLoadFinished ? url : currentUrl;
        // Uses the same key as reportUrl above, taken before the flag flips, so the first finish
        // still closes the chain keyed by currentUrl.
        reportComplete(new ChainCompleteReportInfo(
                "business_wme_knb",
                "module_knb_not_finish",
                "onPageFinished",
                "url:" + url,
                reportFirstLoadFinished ? url : this.currentUrl));
        reportFirstLoadFinished = true;
        AppLogger.logDebug("WebViewMonitor, onPageFinished: onPageFinished: reportUrl:" + reportUrl + ", mReportFirstLoadFinish:" + true);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        AppLogger.logDebug("WebViewMonitor, onReceivedError: errorCode:" + errorCode + ", failingUrl:" + failingUrl);
        String reportUrl = reportFirstLoadFinished ? failingUrl : this.currentUrl;
        // An error ends the chain as an exception but leaves the flag alone, so an error during
        // the first load does not switch later reports to per-URL keys.
        reportCompleteEvent(new ChainCompleteReportInfo(
                "business_wme_knb",
                "module_knb_not_finish",
                "onReceivedError",
                "errorCode:" + errorCode + ",description:" + description + ",url:" + failingUrl,
                reportUrl));
    }

    @Override
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        // Falls back to currentUrl when error is null, even after the first load; the detail then
        // reads error:null.
        String reportUrl = reportFirstLoadFinished && error != null ? error.getUrl() : this.currentUrl;
        AppLogger.logDebug("WebViewMonitor, onReceivedSslError: SslError:" + error);
        reportEvent(new ChainEventReportInfo(
                "business_wme_knb",
                "module_knb_not_finish",
                "onReceivedSslError",
                "error:" + error,
                reportUrl));
    }
}
