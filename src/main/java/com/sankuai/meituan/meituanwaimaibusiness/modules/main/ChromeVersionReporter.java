/*
 * Reads the Chrome version from the user agent of a short-lived WebView and counts it as a metric
 * tagged with the major version and the Android release. reportChromeVersion posts the work to the
 * activity's UI thread and builds the WebView there. It feeds the user agent to parseChromeVersion
 * and the result to uploadChromeVersion, then destroys the WebView. extractChromeVersion and
 * sendChromeVersion hold the same logic as parseChromeVersion and uploadChromeVersion.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * ChromeVersionReporter 上报设备 WebView 的 chrome 版本号
 */
public final class ChromeVersionReporter {
    /**
     * Metric key each report is counted under; the version itself travels in the tags.
     */
    public static final String KEY_DEVICE_CHROME_VERSION = "device_chrome_version";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5553017889528234496L);
    }

    private static String extractChromeVersion(String userAgentString) {
        if (PatchProxy.isSupport(new Object[]{userAgentString}, null, changeQuickRedirect, true, "97fe268bb57691f52284a006552b328a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{userAgentString}, null, changeQuickRedirect, true, "97fe268bb57691f52284a006552b328a");
        }
        String chromeVersion = "Unknown";
        if (userAgentString != null) {
            String[] parts = userAgentString.split(" ");
            for (String part : parts) {
                if (part.contains("Chrome/")) {
                    chromeVersion = part.split("/")[1];
                    break;
                }
            }
        }
        return chromeVersion;
    }

    public static void reportChromeVersion(Activity activity) {
        // When PatchProxy.isSupport reports a dispatch, accessDispatch runs in place of the method
        // body, here and in the other methods.
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "cee279d255c318ee39add8da84df34a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "cee279d255c318ee39add8da84df34a0");
        } else {
            // WebView must be created and used on the UI thread, so the whole sequence runs in
            // this Runnable and reportChromeVersion returns before anything is reported.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    WebView webView = null;
                    // Any exception from building the WebView, parsing or reporting is only
                    // logged, and the caller is never told.
                    try {
                        webView = new WebView(activity);
                        WebSettings settings = webView.getSettings();
                        // Get the user agent string
                        String userAgentString = settings.getUserAgentString();
                        AppLogger.logInfo("ReportDeviceChromeManager userAgent = " + userAgentString);

                        // Extract the Chrome version from the user agent string
                        String chromeVersion = ChromeVersionReporter.parseChromeVersion(userAgentString);
                        AppLogger.logInfo("ReportDeviceChromeManager chromeVersion = " + chromeVersion);

                        // Upload the Chrome version
                        ChromeVersionReporter.uploadChromeVersion(chromeVersion);
                    } catch (Exception e) {
                        AppLogger.logInfo("ReportDeviceChromeManager e: " + e.toString());
                    } finally {
                        // webView is still null if the constructor threw, so destroy runs only on
                        // an instance that was built.
                        if (webView != null) {
                            webView.destroy();
                        }
                    }
                }
            });
        }
    }

    public static String parseChromeVersion(String userAgent) {
        if (PatchProxy.isSupport(new Object[]{userAgent}, null, changeQuickRedirect, true, "97fe268bb57691f52284a006552b328a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{userAgent}, null, changeQuickRedirect, true, "97fe268bb57691f52284a006552b328a");
        }
        String chromeVersion = "Unknown";
        if (userAgent != null) {
            // Splits on single spaces and keeps the text between the first and second slash of the
            // first token containing "Chrome/": "... Chrome/96.0.4664.45 Mobile Safari/537.36"
            // yields "96.0.4664.45". A null string or no matching token leaves "Unknown".
            String[] parts = userAgent.split(" ");
            for (String part : parts) {
                if (part.contains("Chrome/")) {
                    chromeVersion = part.split("/")[1];
                    break;
                }
            }
        }
        return chromeVersion;
    }

    /**
     * 上报 webview 版本号 到raptor
     */
    private static void sendChromeVersion(String fullVersion) {
        String majorVersion = fullVersion != null ? fullVersion.split("\\.")[0] : "Unknown";
        Map<String, String> tags = new HashMap<>();
        tags.put("chrome_version", majorVersion);
        // The device tag is the Android release string, not a model name.
        tags.put("device", android.os.Build.VERSION.RELEASE);
        AppLogger.logInfo("ReportDeviceChromeManager, chromeVersion = " + fullVersion + ", device = " + android.os.Build.VERSION.RELEASE);
        OrderReceiveMetrics.reportCount(KEY_DEVICE_CHROME_VERSION, tags);
    }
    public static void uploadChromeVersion(String fullVersion) {
        // Only the text before the first dot is tagged, so "96.0.4664.45" is counted as "96" while
        // the full string is logged; "Unknown" has no dot and passes unchanged, and null is also
        // tagged "Unknown".
        String majorVersion = fullVersion != null ? fullVersion.split("\\.")[0] : "Unknown";
        Map<String, String> tags = new HashMap<>();
        tags.put("chrome_version", majorVersion);
        tags.put("device", android.os.Build.VERSION.RELEASE);
        AppLogger.logInfo("ReportDeviceChromeManager, chromeVersion = " + fullVersion + ", device = " + android.os.Build.VERSION.RELEASE);
        OrderReceiveMetrics.reportCount(KEY_DEVICE_CHROME_VERSION, tags);
    }
}
