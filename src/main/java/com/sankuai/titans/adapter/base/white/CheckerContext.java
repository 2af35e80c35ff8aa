/*
 * Holds the shared state of one white-screen check: a weak handle to the activity, the strategy, a
 * logger created on first use, a state machine, and a concurrent map of tags. Each lifecycle call
 * is forwarded to the state machine, which receives this context when it is built.
 */
package com.sankuai.titans.adapter.base.white;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.titans.adapter.base.white.state.StateMachine;
import com.sankuai.titans.protocol.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CheckerContext {

    public WeakReference<Activity> activityHolder;
    public CheckerStrategy strategy;
    public ILogger logger;
    public StateMachine stateMachine;
    public Map<String, Object> tags = new ConcurrentHashMap<>();

    public CheckerContext(WeakReference<Activity> activityHolder, CheckerStrategy strategy) {
        this.activityHolder = activityHolder;
        this.strategy = strategy;
        // Built last, after activityHolder and strategy are assigned, because the state machine is
        // handed this context while it is constructed.
        stateMachine = new StateMachine(this);
    }

    @NonNull
    public CheckerStrategy getStrategy() {
        return strategy;
    }

    public void setCanceled(Boolean isCanceled, String cancelReason) {
        stateMachine.setCanceled(isCanceled, cancelReason);
    }

    public Activity getActivityIfAvailable() {
        // The weak reference may already be cleared; the activity is returned only when
        // AppUtils.isActivityAlive accepts it, otherwise null.
        Activity activity = activityHolder.get();
        if (AppUtils.isActivityAlive(activity)) {
            return activity;
        }
        return null;
    }

    public int currentState() {
        return stateMachine.getCurrentState();
    }

    public void executeStart() {
        stateMachine.onStart();
    }

    public void executePause() {
        stateMachine.onPause();
    }

    public void executeProceed() {
        stateMachine.onProceed();
    }

    public void executeCancel() {
        stateMachine.onCancel();
    }

    public void addTag(String key, Object value) {
        // ConcurrentHashMap throws NullPointerException on a null key or value, so such pairs are
        // skipped; a repeated key overwrites the earlier value.
        if (key == null || value == null) {
            return;
        }
        tags.put(key, value);
        Logger().info(WhiteScreenChecker.TAG, "set tag " + key + "=" + value);
    }

    public Map<String, Object> getTags() {
        // Returns the live map rather than a copy, so callers see tags added later.
        return tags;
    }

    public ILogger Logger() {
        // Fetched from the strategy on the first call and then reused for the life of this
        // context.
        if (logger == null) {
            logger = strategy.getLoggerInstance();
        }
        return logger;
    }
}
