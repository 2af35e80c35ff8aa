package com.meituan.metrics.speedmeter;

import android.os.SystemClock;

import com.meituan.metrics.Metrics;
import com.meituan.metrics.model.MetricsEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Speed meter task: marks named steps as times elapsed since the task started and reports them
 * once, as one event, to the Metrics interceptors. a(name) starts a foreground task, b(name) a
 * background one.
 */
public class d {

    public static final String TYPE = "speedMeter";

    public final String taskName;
    public final boolean background;
    public final long startTime;
    public final Map<String, Long> steps = new LinkedHashMap<>();

    public d(String taskName, boolean background, long startTime) {
        this.taskName = taskName;
        this.background = background;
        this.startTime = startTime;
    }

    public static d a(String taskName) {
        return new d(taskName, false, SystemClock.elapsedRealtime());
    }

    public static d b(String taskName) {
        return new d(taskName, true, SystemClock.elapsedRealtime());
    }

    /**
     * Marks a step now.
     */
    public d e(String step) {
        return b(step, SystemClock.elapsedRealtime());
    }

    /**
     * Marks a step at the given elapsedRealtime time.
     */
    public d b(String step, long time) {
        return c(step, time - startTime);
    }

    /**
     * Records a step with the given duration in milliseconds.
     */
    public d c(String step, long duration) {
        synchronized (steps) {
            steps.put(step, duration);
        }
        return this;
    }

    /**
     * Reports the steps marked so far with the given tags; extra, when set, goes along as "extra".
     * The steps are cleared afterwards.
     */
    public void a(Map<String, Object> tags, final String extra) {
        final Map<String, Long> marked;
        synchronized (steps) {
            marked = new LinkedHashMap<>(steps);
            steps.clear();
        }
        MetricsEvent event = new MetricsEvent() {
            @Override
            public String getType() {
                return TYPE;
            }

            @Override
            public String getName() {
                return taskName;
            }

            @Override
            public void fillJson(JSONObject jsonObject) throws JSONException {
                jsonObject.put("name", taskName);
                jsonObject.put("background", background);
                JSONObject json = new JSONObject();
                for (Map.Entry<String, Long> entry : marked.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put("steps", json);
                if (extra != null) {
                    jsonObject.put("extra", extra);
                }
            }
        };
        event.tags = tags == null ? new HashMap<String, Object>() : new HashMap<>(tags);
        Metrics.getInstance().responseRecorder.record(event);
    }
}
