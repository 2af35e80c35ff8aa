/*
 * Gson-serializable totals of process boots: an overall boot count, last boot time and interval, a
 * day start time, and a map of per-scene SceneBoot counters keyed by scene string. The map starts
 * as an empty HashMap, so a fresh instance can be filled without a null check. toString prints
 * every field, including each SceneBoot.
 */
package com.meituan.android.hades.monitor.risk;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

@Keep
public class ProcessBootSceneRecordWrapper {

    static {
        Paladin.record(4404705513785746346L);
    }

    @SerializedName("totalBootCount")
    public int totalSceneBootCount;
    @SerializedName("dayStartTime")
    public long dayStartTime;
    @SerializedName("totalSceneLastBootTime")
    public long totalSceneLastBootTime;
    @SerializedName("bootInterval")
    public long totalSceneBootInterval;
    @SerializedName("sceneBootMap")
    public Map<String, SceneBoot> sceneBootMap = new HashMap<>();

    @Override
    public String toString() {
        return "ProcessBootSceneRecordWrapper{" +
                "totalSceneBootCount=" + totalSceneBootCount +
                ", dayStartTime=" + dayStartTime +
                ", totalSceneLastBootTime=" + totalSceneLastBootTime +
                ", totalSceneBootInterval=" + totalSceneBootInterval +
                ", sceneBootMap=" + sceneBootMap +
                '}';
    }

    @Keep
    static class SceneBoot {

        @SerializedName("bootCount")
        public int bootCount;
        @SerializedName("lastBootTime")
        public long lastBootTime;
        @SerializedName("bootInterval")
        public long bootInterval;

        public SceneBoot() {}

        @Override
        public String toString() {
            return "SceneBoot{" +
                    "bootCount=" + bootCount +
                    ", lastBootTime=" + lastBootTime +
                    ", bootInterval=" + bootInterval +
                    '}';
        }

    }

}
