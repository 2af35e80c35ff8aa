// Stand-in for the metrics SDK's runtime holder (outside code no registry serves; not the original): the process-wide MetricsContext, null until the SDK sets it.
package com.meituan.metrics;

import android.content.Intent;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MetricsRuntime {

    private static final MetricsRuntime INSTANCE = new MetricsRuntime();

    public volatile MetricsContext metricsContext;

    /**
     * Business tags attached to the metrics, under "bizTag-<name>-<key>".
     */
    public final Map<String, String> bizTags = new ConcurrentHashMap<>();

    /**
     * The latest released value of each changed key.
     */
    public final Map<String, String> releasedChanges = new ConcurrentHashMap<>();

    private MetricsRuntime() {
    }

    public static MetricsRuntime getInstance() {
        return INSTANCE;
    }

    /**
     * Stores each entry of tags as "bizTag-" + name + "-" + key; null values are skipped.
     */
    public void setBizTags(String name, Map<String, String> tags) {
        if (tags == null) {
            return;
        }
        for (Map.Entry<String, String> entry : tags.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                bizTags.put("bizTag-" + name + "-" + entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Keeps the latest value released under key; a null key or value is skipped.
     */
    public void reportChange(MetricsChangeRelease.ChangeType changeType, String key, String value, Map<String, String> extras) {
        if (key != null && value != null) {
            releasedChanges.put(key, value);
        }
    }

    /**
     * The released changes as a JSON object of key to latest value.
     */
    public String getReleaseInfo() {
        return new JSONObject(releasedChanges).toString();
    }

    /**
     * State of the latest intent seen leaving the app: PENDING when it was wrapped in a
     * PendingIntent, START when it was started directly, UNKNOWN when no intent was given.
     */
    public enum IntentState {
        UNKNOWN, PENDING, START
    }

    public interface IntentStateObserver {
        void onIntentState(IntentState state);
    }

    /**
     * The intent last wrapped in a PendingIntent.
     */
    public volatile Intent projection;

    /**
     * The intent last started directly.
     */
    public volatile Intent startIntent;

    /**
     * The intent the current state is about: projection for PENDING, startIntent for START, null
     * for UNKNOWN.
     */
    public volatile Intent intent;

    public volatile IntentState intentState = IntentState.UNKNOWN;

    private final List<IntentStateObserver> intentStateObservers = new CopyOnWriteArrayList<>();

    public void addIntentStateObserver(IntentStateObserver observer) {
        if (observer != null) {
            intentStateObservers.add(observer);
        }
    }

    /**
     * Records the state, points intent at the matching intent and tells every observer.
     */
    public void setIntentState(IntentState state) {
        intentState = state;
        if (state == IntentState.PENDING) {
            intent = projection;
        } else if (state == IntentState.START) {
            intent = startIntent;
        } else {
            intent = null;
        }
        for (IntentStateObserver observer : intentStateObservers) {
            observer.onIntentState(state);
        }
    }
}
