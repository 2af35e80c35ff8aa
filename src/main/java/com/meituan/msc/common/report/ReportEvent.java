package com.meituan.msc.common.report;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One metric of the MSC container: a name, a value and its tags. It is built through the chained
 * calls of the reporter that created it and handed back to that reporter when sent.
 */
public class ReportEvent {
    /**
     * The metric name. name holds the same text for the callers that read it under that field.
     */
    public final String key;
    public final String name;
    public double value = 1.0d;
    public Map<String, Object> tags = new LinkedHashMap<>();
    public String extra;
    /**
     * Babel fields, filled by prepare() just before the event goes out.
     */
    public String tag;
    public Map<String, Object> optional;
    public final transient ReportHandler handler;

    public ReportEvent(ReportHandler handler, String name) {
        this.handler = handler;
        this.key = name;
        this.name = name;
    }

    public ReportEvent tag(String key, Object value) {
        tags.put(key, value);
        return this;
    }

    public ReportEvent addTag(String key, Object value) {
        return tag(key, value);
    }

    public ReportEvent param(String key, Object value) {
        return tag(key, value);
    }

    public ReportEvent put(String key, Object value) {
        return tag(key, value);
    }

    /**
     * Adds every entry of the map; a null map adds nothing.
     */
    public ReportEvent tags(Map<String, ?> map) {
        if (map != null) {
            tags.putAll(map);
        }
        return this;
    }

    public ReportEvent params(Map<String, ?> map) {
        return tags(map);
    }

    public ReportEvent addTags(Map<String, ?> map) {
        return tags(map);
    }

    public ReportEvent value(double value) {
        this.value = value;
        return this;
    }

    public ReportEvent setValue(double value) {
        return value(value);
    }

    /**
     * Value becomes the milliseconds since startMillis (a System.currentTimeMillis() value).
     */
    public ReportEvent durationSince(long startMillis) {
        return value(System.currentTimeMillis() - startMillis);
    }

    /**
     * Value becomes the milliseconds since the reporter's markStart(startKey); no mark leaves the
     * value unchanged.
     */
    public ReportEvent durationSince(String startKey) {
        Long start = handler != null ? handler.getStartTime(startKey) : null;
        return start != null ? durationSince(start) : this;
    }

    /**
     * Duration since the mark made under this event's own name.
     */
    public ReportEvent computeDuration() {
        return durationSince(key);
    }

    /**
     * Copies the name and tags into the Babel fields.
     */
    public void prepare() {
        this.tag = key;
        this.optional = new HashMap<>(tags);
    }

    public void send() {
        if (handler != null) {
            handler.send(this, false);
        }
    }

    public void sendDirectly() {
        if (handler != null) {
            handler.send(this, true);
        }
    }

    public void commit() {
        send();
    }

    public void report() {
        send();
    }

    public void reportImmediately() {
        sendDirectly();
    }

    public void sendEvent() {
        send();
    }

    public void sendMetric() {
        send();
    }

    public void sendRate() {
        send();
    }

    public void sendDuration() {
        send();
    }

    @Override
    public String toString() {
        return "ReportEvent{key='" + key + "', value=" + value + ", tags=" + tags + ", extra='" + extra + "'}";
    }
}
