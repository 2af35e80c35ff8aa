// Stand-in for MRN's MonitorReporter (com.meituan.android.mrn.monitor, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.monitor;

import android.util.Log;

import com.meituan.android.mrn.utils.FsRenderTimeBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends page-load metrics with tags. Each getInstance() starts a fresh set of tags; a report
 * writes the metric, its value and the tags to logcat.
 */
public class MonitorReporter {
    private static final String TAG = "MRNMonitorReporter";
    private final Map<String, String> tags = new HashMap<>();

    public static MonitorReporter getInstance() {
        return new MonitorReporter();
    }

    public MonitorReporter addTags(Map<String, String> extra) {
        if (extra != null) {
            tags.putAll(extra);
        }
        return this;
    }

    public MonitorReporter addTag(String key, String value) {
        tags.put(key, value);
        return this;
    }

    public void reportRate(FsRenderTimeBean bean, String metric, float value) {
        Log.i(TAG, metric + "=" + value + " " + tags);
    }

    public void reportException(FsRenderTimeBean bean, String metric, boolean exception) {
        Log.i(TAG, metric + "=" + (exception ? 1 : 0) + " " + tags);
    }

    public static MonitorReporter create() {
        return new MonitorReporter();
    }

    public MonitorReporter put(String key, String value) {
        tags.put(key, value);
        return this;
    }

    public void report(String metric, float value) {
        Log.i(TAG, metric + "=" + value + " " + tags);
    }
}
