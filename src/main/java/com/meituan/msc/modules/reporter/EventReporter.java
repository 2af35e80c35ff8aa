package com.meituan.msc.modules.reporter;

import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.common.report.ReportHandler;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.PageLoadTracker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reporter bound to a ReportConfig2: the config's tags and the common tags added later go on every
 * event it sends.
 */
public class EventReporter extends ReportHandler {
    public final ReportConfig2 reportConfig;

    public EventReporter(ReportConfig2 reportConfig) {
        this.reportConfig = reportConfig;
        if (reportConfig != null) {
            baseParams.putAll(reportConfig.getTags());
        }
    }

    public ReportEvent record(String name) {
        return createEvent(name);
    }

    public ReportEvent newEvent(String name) {
        return createEvent(name);
    }

    public ReportEvent newEvent(String name, boolean success) {
        return createEvent(name).tag("success", success);
    }

    public ReportEvent buildEvent(String name) {
        return createEvent(name);
    }

    public ReportEvent event(String name) {
        return createEvent(name);
    }

    public ReportEvent setKey(String name) {
        return createEvent(name);
    }

    public EventReporter addCommonTag(String key, Object value) {
        baseParams.put(key, value);
        return this;
    }

    public EventReporter commonTag(String key, Object value) {
        return addCommonTag(key, value);
    }

    public EventReporter putCommonTag(String key, Object value) {
        return addCommonTag(key, value);
    }

    /**
     * Config and common tags as they stand now (a copy).
     */
    public Map<String, Object> getTags() {
        synchronized (baseParams) {
            return new HashMap<>(baseParams);
        }
    }

    /**
     * Puts the common tags the JSON does not hold yet.
     */
    public void appendCommonTags(JSONObject jsonObject, EngineContext engineContext) {
        if (jsonObject == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : getTags().entrySet()) {
            if (!jsonObject.has(entry.getKey())) {
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    ReporterLogger.error("MSCReporter", e, "appendCommonTags");
                }
            }
        }
    }

    /**
     * Sends the JSON's fields, completed by the common tags, as the tags of metric name.
     */
    public void reportJson(JSONObject jsonObject, String name, EngineContext engineContext) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        appendCommonTags(jsonObject, engineContext);
        ReportEvent event = createEvent(name);
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            event.tag(key, jsonObject.opt(key));
        }
        event.send();
    }

    public static PageLoadTracker getPageLoadTracker(EngineContext engineContext) {
        return PageLoadTracker.getTracker(engineContext);
    }
}
