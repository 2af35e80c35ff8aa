package com.sankuai.battery.event;

import android.content.Context;
import android.support.annotation.Keep;

import com.meituan.metrics.JSRuntimeInfo;
import com.sankuai.battery.utils.BatteryUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one ThermalInfo per integer key plus the most recently set ThermalStatus; the class is
 * kept whole through code shrinking.
 */
@Keep
public class ThermalStatusEvent {

    /**
     * Concurrent map, so entries can be added and read from different threads without outside
     * locking; the ThermalInfo values themselves are not synchronized.
     */
    public final ConcurrentHashMap<Integer, ThermalInfo> thermalInfoMap = new ConcurrentHashMap<>();
    public ThermalStatus liveThermalStatus;

    public ConcurrentHashMap<Integer, ThermalInfo> getThermalInfoMap() {
        return thermalInfoMap;
    }

    public ThermalStatus getThermalStatus() {
        return liveThermalStatus;
    }

    public void setLiveThermalStatus(ThermalStatus liveThermalStatus) {
        this.liveThermalStatus = liveThermalStatus;
    }

    /**
     * Running totals for one key. Brightness and temperature averages share sampleCount, so each
     * sample must add to both sums before one call to incrementSampleCount.
     */
    public static final class ThermalInfo {
        public final List<Map<String, Object>> items = new ArrayList<>();
        public double sampleSum;
        public int sampleCount;
        public int tempSum;
        public boolean charging;
        public String scene;
        public String subScene;
        public int peakValue;
        public long startTime;
        public long endTime;
        public long duration;
        public long elapsedTime;
        public String tag;
        public String extra;
        public String detail;
        public ThermalDetail thermalDetail;
        public Map<Integer, List<JSRuntimeInfo>> jsRuntimeInfos;
        public LinkedHashMap<String, Double> metrics;

        private void addItem(Map<String, Object> item) {
            items.add(item);
        }

        private List<Map<String, Object>> getItems() {
            return items;
        }

        /**
         * Adds to the sum only; the count is raised separately by incrementSampleCount.
         */
        private void addSample(Context context) {
            sampleSum += BatteryUtils.getScreenBrightness(context);
        }

        /**
         * Returns 0 before any sample is counted, so the division never runs with a zero count.
         */
        private double getAvgSample() {
            return sampleCount > 0 ? sampleSum / sampleCount : 0;
        }

        private int getSampleCount() {
            return sampleCount;
        }

        private void incrementSampleCount() {
            sampleCount++;
        }

        private void addTemp(int temp) {
            tempSum += temp;
        }

        /**
         * Integer division truncates: a tempSum of 95 over 2 samples gives 47.
         */
        private int getAvgTemp() {
            return sampleCount > 0 ? tempSum / sampleCount : 0;
        }

        private void setCharging(boolean charging) {
            this.charging = charging;
        }

        private boolean isCharging() {
            return charging;
        }

        private void setScene(String scene) {
            this.scene = scene;
        }

        private String getScene() {
            return scene;
        }

        private void setSubScene(String subScene) {
            this.subScene = subScene;
        }

        private String getSubScene() {
            return subScene;
        }

        /**
         * peakValue starts at 0, so a run of only negative values leaves it at 0.
         */
        private void updatePeakValue(int value) {
            if (value > peakValue) {
                peakValue = value;
            }
        }

        private int getPeakValue() {
            return peakValue;
        }

        private void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        private long getStartTime() {
            return startTime;
        }

        private void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        private long getEndTime() {
            return endTime;
        }

        private void setDuration(long duration) {
            this.duration = duration;
        }

        private long getDuration() {
            return duration;
        }

        public final void setElapsedTime(long elapsedTime) {
            this.elapsedTime = elapsedTime;
        }

        private long getElapsedTime() {
            return elapsedTime;
        }

        private void setTag(String tag) {
            this.tag = tag;
        }

        private String getTag() {
            return tag;
        }

        private void setExtra(String extra) {
            this.extra = extra;
        }

        private String getExtra() {
            return extra;
        }

        private void setDetail(String detail) {
            this.detail = detail;
        }

        private String getDetail() {
            return detail;
        }

        private void setThermalDetail(ThermalDetail thermalDetail) {
            this.thermalDetail = thermalDetail;
        }

        private ThermalDetail getThermalDetail() {
            return thermalDetail;
        }

        private Map<Integer, List<JSRuntimeInfo>> getJsRuntimeInfos() {
            return jsRuntimeInfos;
        }

        private void setJsRuntimeInfos(Map<Integer, List<JSRuntimeInfo>> jsRuntimeInfos) {
            this.jsRuntimeInfos = jsRuntimeInfos;
        }

        private LinkedHashMap<String, Double> getMetrics() {
            return metrics;
        }

        private void setMetrics(LinkedHashMap<String, Double> metrics) {
            this.metrics = metrics;
        }

    }

}
