package com.meituan.metrics.sampler.fps;

import com.meituan.metrics.sampler.BaseSampler;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind of event for an FPS measurement: its event type, the measured value and its details.
 */
public abstract class BaseFpsSampler extends BaseSampler {

    /**
     * Formats FPS values with at most two decimals, e.g. 58.333 -> "58.33".
     */
    public static final DecimalFormat numberFormat = new DecimalFormat("#.##");

    /**
     * The kind of FPS measurement, e.g. "custom", and the key it was taken under.
     */
    public final String fpsType;
    public final String key;
    /**
     * When the measurement was made, in milliseconds since the epoch.
     */
    public final long timestamp = System.currentTimeMillis();

    /**
     * The measured value, e.g. the average FPS.
     */
    public double value;

    public BaseFpsSampler(String fpsType, String key) {
        this.fpsType = fpsType;
        this.key = key;
    }

    /**
     * The metric name of this measurement, e.g. "mobile.fps.custom.avg.v2" for the kind "custom".
     */
    public String getEventType() {
        return "mobile.fps." + fpsType + ".avg.v2";
    }

    /**
     * Details of the measurement; a new map on every call, empty at this level.
     */
    public Map<String, Object> getDetails() {
        return new HashMap<>();
    }

    public abstract double getMinFps();

    /**
     * Whether the measurement may be reported.
     */
    public abstract boolean isValid();

    /**
     * The FPS value reported, within [0, getMaxFps()].
     */
    public abstract double getFpsValue();

    public abstract int getMaxFps();

    /**
     * Writes the measurement's metrics into json under "metrics".
     */
    public abstract void putMetrics(JSONObject json) throws JSONException;
}
