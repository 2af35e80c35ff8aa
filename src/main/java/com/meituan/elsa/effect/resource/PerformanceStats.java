/*
 * Accumulates timing samples per frame, per model type and per filter id. reportStats then turns
 * the totals into averages and counts and sends them through the reporter. setReporter must be
 * called before reportStats, since reportStats uses reporter without a null check. Nothing in this
 * class resets the totals, so each reportStats call reports cumulative values.
 */
package com.meituan.elsa.effect.resource;

import com.meituan.elsa.statistics.MetricReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 事件、耗时信息统计
 */
public final class PerformanceStats {

    /**
     * Running sum and sample count for one key. Entries start at count 1, so the division in
     * reportStats always has count of at least 1.
     */
    public final class TimeStat {
        public float totalValue;
        public int count;
    }

    /**
     * Number of frames recorded; reportStats divides by at least 1, so it never divides by zero.
     */
    public int frameCount = 0;
    /**
     * Sum of the values passed to addFrameTime, in whatever unit the caller uses.
     */
    public long totalFrameTime = 0;

    public MetricReporter reporter;

    // modelType 到调用耗时的映射，用于统计执行次数和平均耗时
    public Map<String, TimeStat> modelStats = new HashMap<>();

    // filterId 到调用耗时的映射，用于统计运行时各个滤镜的执行次数和平均耗时
    public Map<Integer, TimeStat> filterStats = new HashMap<>();

    /**
     * Metric names under which reportStats sends the averages and counts.
     */
    public static final String renderCountKey = "elsa_render_count";

    public static final String detectCountKey = "elsa_detect_count";
    public static final String distributeDataTimeKey = "elsa_distributedata_average_time";

    public static final String renderTimeKey = "elsa_render_average_time";

    public static final String setRenderDataTimeKey = "elsa_setrenderdata_average_time";


    public void setReporter(MetricReporter r) {
        this.reporter = r;
    }


    /**
     * Not synchronized, unlike recordModelTime.
     */
    public void addFrameTime(long time) {
        frameCount++;
        totalFrameTime += time;
    }


    /**
     * The first sample creates the entry. For example, calls with ("x", 4) and then ("x", 6) leave
     * count 2 and total 10, which reportStats reports as an average of 5.
     */
    public final synchronized void recordModelTime(String modelType, float time) {
        if (!modelStats.containsKey(modelType)) {
            TimeStat item = new TimeStat();
            item.totalValue = time;
            item.count = 1;
            modelStats.put(modelType, item);
        } else {
            TimeStat item = modelStats.get(modelType);
            item.count++;
            item.totalValue += time;
        }
    }


    /**
     * Same accumulation as recordModelTime but without synchronized. The int id is boxed as the
     * map key.
     */
    public void recordFilterTime(int filterId, float time) {
        if (!filterStats.containsKey(filterId)) {
            TimeStat item = new TimeStat();
            item.totalValue = time;
            item.count = 1;
            filterStats.put(filterId, item);
        } else {
            TimeStat item = filterStats.get(filterId);
            item.count++;
            item.totalValue += time;
        }
    }


    public void reportStats() {
        for (Map.Entry<String, TimeStat> entry : modelStats.entrySet()) {
            Map<String, String> tags = new HashMap<>();
            tags.put("MODEL_TYPE", entry.getKey());
            TimeStat stat = entry.getValue();
            float averageTime = stat.totalValue / stat.count;
            reporter.reportCostWithTags(PerformanceStats.distributeDataTimeKey, averageTime, tags);
            // The call count goes out as the cost value, converted to float.
            reporter.reportCostWithTags(PerformanceStats.detectCountKey, stat.count, tags);
        }

        for (Map.Entry<Integer, TimeStat> entry : filterStats.entrySet()) {
            Map<String, String> tags = new HashMap<>();
            tags.put("FILTER_ID", String.valueOf(entry.getKey()));
            TimeStat stat = entry.getValue();
            float averageTime = stat.totalValue / stat.count;
            reporter.reportCostWithTags(PerformanceStats.renderTimeKey, averageTime, tags);
            reporter.reportCostWithTags(PerformanceStats.renderCountKey, stat.count, tags);
        }
        // Long division truncates: 3 frames totalling 10 report 3, and with no frames the result
        // is 0 / 1 = 0.
        reporter.reportCost(PerformanceStats.setRenderDataTimeKey, totalFrameTime / Math.max(frameCount, 1));
    }

}
