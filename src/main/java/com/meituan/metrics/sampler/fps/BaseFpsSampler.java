package com.meituan.metrics.sampler.fps;

import com.meituan.metrics.sampler.BaseSampler;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind of event for an FPS measurement: its event type, the measured value and its details.
 */
public abstract class BaseFpsSampler extends BaseSampler {

    /**
     * The measured value, e.g. the average FPS.
     */
    public double value;

    /**
     * The metric name of this measurement, e.g. "mobile.fps.scroll.avg.v2.n".
     */
    public abstract String getEventType();

    /**
     * Details of the measurement; a new map on every call, empty at this level.
     */
    public Map<String, Object> getDetails() {
        return new HashMap<>();
    }
}
