/*
 * Measures how long a WebView page takes to load, from the start of the page to its finish or
 * error, and posts the duration through PerformanceManager as a timer, plus an error counter when
 * loading fails. Callers pass URL events through the four public methods. reportUrls holds the
 * start uptime of the page now being timed, and skipSets holds intercepted URLs that are never
 * timed. When a new page starts, any page still pending is reported with the time up to that
 * start, and each finish or error clears the pending entry. Durations outside 0 to 120000 ms are
 * dropped before posting.
 */
package com.meituan.android.common.performance;

import android.net.Uri;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class WebViewClientAnalyser {
    private static final String TAG = "PerformanceWebClient";
    private static final int MAX_TIME = 120000;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This class never leaves more than one entry here, because onPageStarted clears the map
     * before it inserts.
     */
    public Map<String, Long> reportUrls;
    /**
     * Nothing in this class removes entries, so once a URL is intercepted it is skipped for the
     * rest of this object's life.
     */
    public Set<String> skipSets;

    public WebViewClientAnalyser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91bdbde4411935de21cdc91e894a3c35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91bdbde4411935de21cdc91e894a3c35", new Class[0], Void.TYPE);
            return;
        }
        reportUrls = new HashMap();
        skipSets = new HashSet();
    }

    public void shouldOverrideUrlLoading(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "2959f05c7df467daf49fa89c79248f49", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "2959f05c7df467daf49fa89c79248f49", new Class[]{String.class}, Void.TYPE);
        } else {
            this.skipSets.add(url);
        }
    }

    public void onPageStarted(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "4f588f613844b1335ec2ebb9da4def8b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "4f588f613844b1335ec2ebb9da4def8b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (!this.reportUrls.isEmpty()) {
            Iterator<String> it = this.reportUrls.keySet().iterator();
            while (it.hasNext()) {
                String pendingUrl = it.next();
                // A page still pending when another one starts is reported with the time up to
                // this start: for example, a start at 5000 followed by a new start at 7300 reports
                // 2300 ms for the old URL.
                reportLoadTime(pendingUrl, uptimeMillis - this.reportUrls.get(pendingUrl).longValue());
            }
        }
        this.reportUrls.clear();
        if (!this.skipSets.contains(url)) {
            this.reportUrls.put(url, Long.valueOf(uptimeMillis));
        }
    }

    public void onPageFinished(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{url}, this, redirect, false, "ccc1c0b0997f00e0690657cf356441ca", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, redirect, false, "ccc1c0b0997f00e0690657cf356441ca", new Class[]{String.class}, Void.TYPE);
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        // All three branches clear the map, so any finish ends the timing of the pending page,
        // even when the finishing URL is a different one.
        if (this.skipSets.contains(url)) {
            this.reportUrls.clear();
        } else if (this.reportUrls.containsKey(url)) {
            reportLoadTime(url, uptimeMillis - this.reportUrls.get(url).longValue());
            this.reportUrls.clear();
        } else {
            this.reportUrls.clear();
        }
    }

    public void onReceivedError(String url, int errorCode) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url, new Integer(errorCode)}, this, changeQuickRedirect, false, "c068cdc8f8c53c69caef942054fc8f38", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(errorCode)}, this, changeQuickRedirect, false, "c068cdc8f8c53c69caef942054fc8f38", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (this.reportUrls.containsKey(url)) {
            // Time can only be measured for the pending URL. An error for any other URL gets time
            // 0, which isBadCase accepts, so that error is still posted.
            reportLoadError(url, uptimeMillis - this.reportUrls.get(url).longValue(), errorCode);
        } else {
            reportLoadError(url, 0, errorCode);
        }
        this.reportUrls.clear();
    }

    /**
     * Posts a "timer" metric named by host plus path. Query and fragment are dropped, so loads of
     * one page with different parameters share a name.
     */
    private void reportLoadTime(String url, long time) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url, new Long(time)}, this, changeQuickRedirect, false, "4a048d6e6540f965eadbe0e66129a1d7", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Long(time)}, this, changeQuickRedirect, false, "4a048d6e6540f965eadbe0e66129a1d7", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        try {
            if (!isBadCase(time)) {
                Map tags = new HashMap();
                Uri uri = Uri.parse(url);
                StringBuilder sb = new StringBuilder();
                // A URL without a host gives a null host here, and StringBuilder appends that as
                // the text "null".
                sb.append(uri.getHost());
                sb.append(uri.getPath());
                tags.put("name", sb.toString());
                Map timerValues = new HashMap();
                timerValues.put("mobile.webview.load", Long.valueOf(time));
                PerformanceManager.customizePerformancePost("timer", timerValues, tags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the same timer as reportLoadTime with the error code added to the tags, then a
     * "counter" metric with value "1" under the same tags. An out-of-range time skips both posts.
     */
    private void reportLoadError(String url, long time, int errorCode) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url, new Long(time), new Integer(errorCode)}, this, changeQuickRedirect, false, "b0072f7a0b6d3bd75c7eb39f64f261c0", 4611686018427387904L, new Class[]{String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Long(time), new Integer(errorCode)}, this, changeQuickRedirect, false, "b0072f7a0b6d3bd75c7eb39f64f261c0", new Class[]{String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            if (!isBadCase(time)) {
                Map tags = new HashMap();
                Uri uri = Uri.parse(url);
                StringBuilder sb = new StringBuilder();
                sb.append(uri.getHost());
                sb.append(uri.getPath());
                tags.put("name", sb.toString());
                tags.put("code", Integer.valueOf(errorCode));
                Map timerValues = new HashMap();
                timerValues.put("mobile.webview.load", Long.valueOf(time));
                PerformanceManager.customizePerformancePost("timer", timerValues, tags);
                Map counterValues = new HashMap();
                counterValues.put("mobile.webview.error", "1");
                PerformanceManager.customizePerformancePost("counter", counterValues, tags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Negative or longer than two minutes counts as an invalid measurement
    private boolean isBadCase(long time) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "2918964f451a877bede797509694f6e4", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "2918964f451a877bede797509694f6e4", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (time < 0 || time > 120000) {
            return true;
        } else {
            return false;
        }
    }
}
