package com.sankuai.meituan.mtliveqos.statistic;

import com.sankuai.meituan.mtliveqos.common.LiveConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * The dimensions of one QoS report (session type, engine, stream, instance); callers fill the
 * fields they know and hand it to the reporters with the values of the report.
 */
public class QosStatistic {
    public LiveConstant.MTLiveType liveType = LiveConstant.MTLiveType.UNKNOWN;
    public LiveConstant.MetricSource metricSource = LiveConstant.MetricSource.UNKNOW;
    public LiveConstant.MTLiveDecodeType decodeType;
    public long timestamp;
    public String url;
    public String resolution;
    public String instanceId;
    public String sdkVersion;

    /** The set fields as report tags. */
    public Map<String, Object> toTags() {
        Map<String, Object> tags = new HashMap<>();
        if (liveType != null) {
            tags.put("liveType", liveType.getName());
        }
        if (metricSource != null) {
            tags.put("metricSource", metricSource.getName());
        }
        if (decodeType != null) {
            tags.put("decodeType", decodeType.getName());
        }
        if (timestamp != 0) {
            tags.put("timestamp", timestamp);
        }
        if (url != null) {
            tags.put("url", url);
        }
        if (resolution != null) {
            tags.put("resolution", resolution);
        }
        if (instanceId != null) {
            tags.put("instanceId", instanceId);
        }
        if (sdkVersion != null) {
            tags.put("sdkVersion", sdkVersion);
        }
        return tags;
    }
}
