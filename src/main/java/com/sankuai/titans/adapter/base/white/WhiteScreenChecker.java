/*
 * Public entry point for a white-screen check. It rejects null arguments, builds one
 * CheckerContext, and forwards start, pause, proceed, cancel, state queries and custom tags to
 * that context.
 */
package com.sankuai.titans.adapter.base.white;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class WhiteScreenChecker {

    /**
     * Resolves to "WhiteScreenChecker"; CheckerContext also uses it as its log tag.
     */
    public final static String TAG = WhiteScreenChecker.class.getSimpleName();

    public final CheckerContext checkerContext;

    public WhiteScreenChecker(WeakReference<Activity> activityHolder, CheckerStrategy strategy) {
        // Both arguments are rejected at the start because the context later uses them without
        // null checks.
        if (activityHolder == null || strategy == null) {
            throw new IllegalArgumentException("WhiteScreenChecker <init> arguments can not be null.");
        }
        checkerContext = new CheckerContext(activityHolder, strategy);
    }

    public void start() {
        checkerContext.executeStart();
    }

    public void cancel(Boolean isAsync, String cancelReason) {
        // The flag and reason are stored on the state machine before the cancel event fires, so
        // both are already set when it runs.
        checkerContext.setCanceled(isAsync, cancelReason);
        checkerContext.executeCancel();
    }

    public void pause() {
        checkerContext.executePause();
    }

    public void proceed() {
        checkerContext.executeProceed();
    }

    public int currentState() {
        return checkerContext.currentState();
    }

    public void addCustomTag(String key, Object value) {
        // The context ignores a null key or a null value.
        checkerContext.addTag(key, value);
    }
}
