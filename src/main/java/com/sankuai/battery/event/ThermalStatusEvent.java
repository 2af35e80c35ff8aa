/*
 * Holds the thermal data gathered for reporting: a concurrent map from integer keys to ThermalInfo
 * accumulators, plus the most recent ThermalStatus. Each ThermalInfo keeps running sums for screen
 * brightness and temperature that share one sample counter, tracks a peak value, and carries
 * timing, scene and descriptive fields that its callers set. The map itself tolerates concurrent
 * access, while the fields inside one ThermalInfo are plain fields without synchronization.
 */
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

@Keep
public class ThermalStatusEvent {

    public final ConcurrentHashMap<Integer, ThermalInfo> thermalInfoMap = new ConcurrentHashMap<>();
    public ThermalStatus liveThermalStatus;

    /**
     * Returns the live map rather than a copy, so callers' puts and removes change this event
     * directly.
     */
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
     * The averages are per sample only when incrementSampleCount runs once for each sample,
     * because neither addSample nor addTemp touches sampleCount.
     */
    public static final class ThermalInfo {
        /**
         * Returned as-is by getItems, so the caller sees and can modify this same list.
         */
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

        public void addItem(Map<String, Object> item) {
            items.add(item);
        }

        public List<Map<String, Object>> getItems() {
            return items;
        }

        /**
         * Reads the current screen brightness and adds it to the running sum; the sample is not
         * counted here.
         */
        public void addSample(Context context) {
            sampleSum += BatteryUtils.getScreenBrightness(context);
        }

        /**
         * Returns 0 instead of dividing by zero before any sample is counted; sums of 300 over 4
         * counted samples give 75.0.
         */
        public double getAvgSample() {
            return sampleCount > 0 ? sampleSum / sampleCount : 0;
        }

        public int getSampleCount() {
            return sampleCount;
        }

        public void incrementSampleCount() {
            sampleCount++;
        }

        public void addTemp(int temp) {
            tempSum += temp;
        }

        /**
         * Integer division truncates: a tempSum of 95 over 2 samples gives 47, not 47.5. With no
         * counted samples it returns 0.
         */
        public int getAvgTemp() {
            return sampleCount > 0 ? tempSum / sampleCount : 0;
        }

        public void setCharging(boolean charging) {
            this.charging = charging;
        }

        public boolean isCharging() {
            return charging;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getScene() {
            return scene;
        }

        public void setSubScene(String subScene) {
            this.subScene = subScene;
        }

        public String getSubScene() {
            return subScene;
        }

        /**
         * peakValue starts at 0, so only positive values can raise it; after updates of 30, 45 and
         * 40 it holds 45.
         */
        public void updatePeakValue(int value) {
            if (value > peakValue) {
                peakValue = value;
            }
        }

        public int getPeakValue() {
            return peakValue;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public long getDuration() {
            return duration;
        }

        public final void setElapsedTime(long elapsedTime) {
            this.elapsedTime = elapsedTime;
        }

        public long getElapsedTime() {
            return elapsedTime;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getExtra() {
            return extra;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDetail() {
            return detail;
        }

        public void setThermalDetail(ThermalDetail thermalDetail) {
            this.thermalDetail = thermalDetail;
        }

        public ThermalDetail getThermalDetail() {
            return thermalDetail;
        }

        public Map<Integer, List<JSRuntimeInfo>> getJsRuntimeInfos() {
            return jsRuntimeInfos;
        }

        public void setJsRuntimeInfos(Map<Integer, List<JSRuntimeInfo>> jsRuntimeInfos) {
            this.jsRuntimeInfos = jsRuntimeInfos;
        }

        public LinkedHashMap<String, Double> getMetrics() {
            return metrics;
        }

        public void setMetrics(LinkedHashMap<String, Double> metrics) {
            this.metrics = metrics;
        }

    }

}
