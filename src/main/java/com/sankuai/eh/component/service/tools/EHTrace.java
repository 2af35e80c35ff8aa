package com.sankuai.eh.component.service.tools;

import android.util.Log;

import com.meituan.android.common.babel.Babel;

import java.util.HashMap;
import java.util.Map;

/**
 * Logging and trace reporting of the EH container. Events go to Babel under the name the caller
 * gives; the builders collect the event fields.
 */
public final class EHTrace {
    private static final String TAG = "EHTrace";

    public static int moduleIndex;

    private EHTrace() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void b(String msg) {
        log(msg);
    }

    public static void a(Throwable t) {
        logException(t);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "exception", t);
    }

    public static void traceConfig(String content) {
        log("config", content);
    }

    public static void trace(String event, Map<String, Object> params) {
        report(event, params, null);
    }

    public static void report(String event, Map<String, Object> params) {
        report(event, params, null);
    }

    public static void report(String event, Map<String, Object> params, Long value) {
        try {
            Babel.log(event, value == null ? "" : String.valueOf(value), params);
        } catch (Throwable t) {
            logException(t);
        }
    }

    /** Tags naming the container type ("recce", "webview") of a trace. */
    public static Map<String, Object> getTags(String type) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("type", type);
        return tags;
    }

    public static Map<String, Object> moduleTags(String type) {
        return getTags(type);
    }

    public static Map<String, Object> bizTags(String type) {
        return getTags(type);
    }

    public static Map<String, Object> forType(String type) {
        return getTags(type);
    }

    public static Map<String, Object> getCommonParams(String type) {
        return getTags(type);
    }

    /** Collects trace fields; params, data and map are the same map. */
    public static class BaseBuilder<T extends BaseBuilder<T>> {
        public final Map<String, Object> params = new HashMap<>();
        public final Map<String, Object> data = params;
        public final Map<String, Object> map = params;

        @SuppressWarnings("unchecked")
        public T put(String key, Object value) {
            params.put(key, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T putAll(Map<String, ?> values) {
            if (values != null) {
                params.putAll(values);
            }
            return (T) this;
        }
    }

    public static class Builder extends BaseBuilder<Builder> {
    }

    public static class ParamsBuilder extends BaseBuilder<ParamsBuilder> {
    }

    public static class ParamBuilder extends BaseBuilder<ParamBuilder> {
    }

    public static class MapBuilder extends BaseBuilder<MapBuilder> {
    }

    public static class TraceBuilder extends BaseBuilder<TraceBuilder> {
    }

    /** A metric event sent under its name. */
    public static class MetricBuilder {
        private String name;
        private final Map<String, Object> params = new HashMap<>();

        public MetricBuilder name(String name) {
            this.name = name;
            return this;
        }

        public void report() {
            EHTrace.report(name, params);
        }
    }

    public static class Event {
        private String name;
        private final Map<String, Object> params = new HashMap<>();

        public Event withName(String name) {
            this.name = name;
            return this;
        }

        public void send() {
            EHTrace.report(name, params);
        }
    }
}
