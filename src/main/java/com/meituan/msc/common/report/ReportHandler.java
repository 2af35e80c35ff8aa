package com.meituan.msc.common.report;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the MSC reporters: creates events, adds its base parameters to each one when it is
 * sent, tells the listeners and hands the event to Babel (real-time channel when asked).
 */
public class ReportHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Map<String, Object> baseParams = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    public final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    public final List<ReportListener> listeners = new CopyOnWriteArrayList<>();

    public Map<String, Object> getBaseParams() {
        return baseParams;
    }

    public ReportEvent createEvent(String name) {
        return new ReportEvent(this, name);
    }

    public ReportEvent createMetric(String name) {
        return createEvent(name);
    }

    /**
     * Auxiliary metrics of a session (background, reload, tunnel state), built like any other.
     */
    public ReportEvent createExtraMetric(String name) {
        return createEvent(name);
    }

    /**
     * Remembers the current time under key, for durationSince(key) / computeDuration().
     */
    public void markStart(String key) {
        startTimes.put(key, System.currentTimeMillis());
    }

    public Long getStartTime(String key) {
        return key == null ? null : startTimes.get(key);
    }

    public void addReportListener(ReportListener listener) {
        listeners.add(listener);
    }

    public void removeReportListener(ReportListener listener) {
        listeners.remove(listener);
    }

    /**
     * Base parameters fill the tags the event does not set itself.
     */
    public void send(ReportEvent event, boolean realTime) {
        synchronized (baseParams) {
            for (Map.Entry<String, Object> entry : baseParams.entrySet()) {
                if (!event.tags.containsKey(entry.getKey())) {
                    event.tags.put(entry.getKey(), entry.getValue());
                }
            }
        }
        for (ReportListener listener : listeners) {
            listener.onReport(event);
        }
        report(event, realTime);
    }

    private static Log buildLog(ReportEvent reportEvent) {
        reportEvent.prepare();
        Log.Builder builder = new Log.Builder(null);
        builder.tag(reportEvent.tag);
        builder.value(reportEvent.value);
        builder.optional(reportEvent.optional);
        builder.generalChannelStatus(true);
        return builder.build();
    }

    public void report(ReportEvent reportEvent, boolean realTime) {
        if (realTime) {
            Babel.logRT(buildLog(reportEvent));
        } else {
            Babel.log(buildLog(reportEvent));
        }
    }

    public void report(List<ReportEvent> list, boolean realTime) {
        List<Log> logs = new ArrayList<>();
        for (ReportEvent event : list) {
            logs.add(buildLog(event));
        }
        if (realTime) {
            Babel.logRT(logs);
            return;
        }
        for (Log log : logs) {
            Babel.log(log);
        }
    }
}
