/*
 * Collects WebView timing and error events and sends each as a sampled ReportItem through the
 * environment's reporter. markStart records the uptime baseline that the create, native-create and
 * full-page durations are measured from, so it has to run before onWebViewCreated, onLoadUrl and
 * onPageFinished. onLoadUrl also stores a start time for each URL, which onPageFinished uses up to
 * compute the page-load duration. The native-create and full-page metrics go out at most once per
 * instance, guarded by their flags. Error callbacks report a zero value with detail tags each time
 * they fire.
 */
package com.meituan.mtwebkit.fusion.internal.report;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.env.EnvInfoManager;
import com.meituan.mtwebkit.internal.reporter.ReportItem;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class PageLoadReporter {
    /**
     * Uptime in milliseconds from markStart. Until markStart runs it stays zero, so every duration
     * would equal the raw device uptime.
     */
    public long startTime;
    public long loadTime;
    /**
     * Load start per URL in uptime milliseconds. Loading the same URL again overwrites the earlier
     * entry, and reportPageLoadTime removes the entry once it is used.
     */
    public Map<String, Long> pageStartTimes = new HashMap<>();
    public String url;
    /**
     * Engine name attached as a tag to every report. It stays null until the owning view assigns
     * it.
     */
    public String type;

    /**
     * Set after the first onLoadUrl whether or not sampling let the report through, so later loads
     * never send it again.
     */
    public boolean nativeCreateReported = false;
    public boolean fullPageReported = false;

    public void markStart() {
        startTime = SystemClock.uptimeMillis();
    }

    public void onLoadUrl(String url) {
        // Uptime is monotonic, so wall-clock changes between load and finish cannot distort the
        // duration.
        pageStartTimes.put(url, SystemClock.uptimeMillis());
        reportNativeCreateTime(url);
    }

    private void setType(String type) {
        this.type = type;
    }

    public void onWebViewCreated() {
        HashMap<String, Object> tags = new HashMap<>();
        long duration = SystemClock.uptimeMillis() - startTime;
        tags.put("FusionWebViewType", type);
        report("FusionWebViewCreateTime", duration, tags, randomSample());
    }

    private void reportNativeCreateTime(String url) {
        if (!nativeCreateReported) {
            long duration = SystemClock.uptimeMillis() - startTime;
            HashMap<String, Object> tags = new HashMap<>();
            tags.put("FusionWebViewLoadUrl", url);
            tags.put("FusionWebViewType", type);
            report("FusionWebViewNativeCreateTime", duration, tags, randomSample());
            nativeCreateReported = true;
        }
    }


    public void onPageFinished(String url) {
        // A null or empty URL returns here, before the once-only full-page flag can be used up.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        reportPageLoadTime(url);
        reportFullPageTime(url);
    }

    private void reportPageLoadTime(String url) {
        if (pageStartTimes.containsKey(url)) {
            // Example: a load started at uptime 1200 that finishes at 1650 gives a page-load
            // duration of 450 ms.
            long duration = SystemClock.uptimeMillis() - pageStartTimes.get(url);
            // A zero duration is not reported, but the entry is still removed below, so the URL
            // cannot match a later finish without a new load.
            if (duration > 0) {
                HashMap<String, Object> tags = new HashMap<>();
                tags.put("FusionWebViewLoadUrl", url);
                tags.put("FusionWebViewType", type);
                report("FusionWebViewPageLoadTime", duration, tags, randomSample());
            }
            pageStartTimes.remove(url);
        }
    }

    private void reportFullPageTime(String url) {
        if (!fullPageReported) {
            long duration = SystemClock.uptimeMillis() - startTime;
            HashMap<String, Object> tags = new HashMap<>();
            tags.put("FusionWebViewLoadUrl", url);
            tags.put("FusionWebViewType", type);
            report("FusionWebViewFullPageTime", duration, tags, randomSample());
            fullPageReported = true;
        }
    }

    public void onReceivedError(String url, int errorCode) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("FusionWebViewReceivedErrorUrl", url);
        tags.put("FusionWebViewReceivedErrorCode", errorCode);
        tags.put("FusionWebViewType", type);
        // Error events have no duration, so the value is 0 and the details travel in the tags.
        report("FusionWebViewReceivedError", 0L, tags, randomSample());
    }

    public void onHttpError(Uri url, int statusCode) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("FusionWebViewHttpErrorUrl", url.toString());
        tags.put("FusionWebViewHttpErrorCode", statusCode);
        tags.put("FusionWebViewType", type);
        report("FusionWebViewHttpError", 0L, tags, randomSample());
    }

    public void onSslError(String url, int sslError) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("FusionWebViewSSLErrorUrl", url);
        tags.put("FusionWebViewSSLErrorCode", sslError);
        tags.put("FusionWebViewType", type);
        report("FusionWebViewSSLError", 0L, tags, randomSample());
    }

    public void onRenderProcessGone(boolean didCrash) {
        HashMap<String, Object> tags = new HashMap<>();
        tags.put("FusionWebViewProcessDidCrash", didCrash);
        tags.put("FusionWebViewType", type);
        report("FusionWebViewRenderProcessGone", 0L, tags, randomSample());
    }

    // Reports only when the random sample falls within the configured sample rate
    private static void report(String tag, long value, Map<String,Object>tagMap, int random) {
       // Every event draws its own random number, so events are sampled independently. Example:
       // with a sample rate of 500, the draws 0 to 500 pass, which is 501 of the 10000 possible
       // values, about 5%. With a rate of 0, only a draw of 0 passes.
       int sample = MTWebViewConfigManager.getSampleRate();
        boolean flag = random >= 0 && random < 10000 && random <= sample;
        if (flag) {
            EnvInfoManager.getInstance().getReporter().report(ReportItem.create(tag, value, tagMap));
        }
    }

    /**
     * Returns a uniform value from 0 to 9999 inclusive, using a new Random on each call.
     */
    private static int randomSample() {
        return new Random().nextInt(10000);
    }

    private static boolean isSampled(int random, int sampleRate) {
        return random >= 0 && random < 10000 && random <= sampleRate;
    }
}
