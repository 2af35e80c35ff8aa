/*
 * Supplies a white-screen checker with its settings, all taken from one WhiteScreenConfig: wait
 * and idle times in milliseconds, the white ratio, the screenshot scale and the logger, plus a way
 * to run work on the main thread. Subclasses add the view checks and report early stops through
 * the cancel callback, which is set after construction.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.titans.adapter.base.white.CheckerStrategy;
import com.sankuai.titans.adapter.base.white.ILogger;

import java.lang.ref.WeakReference;

public class BaseTitansCheckerStrategy extends CheckerStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final WhiteScreenConfig config;

    public final long startTimestamp;

    public final ILogger logger;

    public final WeakReference<Activity> activityHolder;

    /**
     * Set through setCancelCallback after construction; TitansCheckerStrategyImpl calls it without
     * a null check, so it must be set before a check runs.
     */
    public WhiteScreenCheckerDelegate.CancelCallback cancelCallback;

    static {
        Paladin.record(-1642011067856359585L);
    }

    public BaseTitansCheckerStrategy(WhiteScreenConfig config, ILogger logger, long startTimestamp, WeakReference<Activity> activityHolder) {
        this.config = config;
        this.startTimestamp = startTimestamp;
        this.logger = logger;
        this.activityHolder = activityHolder;
    }

    public void setCancelCallback(WhiteScreenCheckerDelegate.CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public long delayMillis() {
        // Wait still left before checking: the configured seconds scaled to milliseconds, minus
        // the time already passed since startTimestamp. For example, 3.0 s with 1200 ms gone gives
        // 1800, and the result goes negative once the wait is over.
        return (long) (config.detectionWaitTime * 1000.0) - (System.currentTimeMillis() - startTimestamp);
    }

    @Override
    public double whiteScreenRatio() {
        return config.whiteRatio;
    }

    @Override
    public Pair<Float, Float> getScreenshotScale() {
        return new Pair<>((float) config.screenShotScale, (float) config.screenShotScale);
    }

    @Override
    public long idleTimeoutMillis() {
        return (long) (config.idleWaitingTime * 1000.0);
    }

    @NonNull
    @Override
    public ILogger getLoggerInstance() {
        return logger;
    }

    @Override
    public void executeOnUIThread(Runnable r) {
        // Builds a new main-looper Handler on each call and always posts the runnable, so it runs
        // later even when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
