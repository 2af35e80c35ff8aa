/*
 * Supplies the tunable settings of a check. Subclasses must implement executeOnUIThread and may
 * override any default, such as the 5000 ms delay, the 100 ms idle timeout, the 0.5 white-screen
 * ratio and the 0.25 screenshot scale.
 */
package com.sankuai.titans.adapter.base.white;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.Pair;

public abstract class CheckerStrategy {

    public static final long DEFAULT_DELAY_MILLIS = 5000;
    public static final long DEFAULT_IDLE_TIMEOUT_MILLIS = 100;
    public static final double DEFAULT_WHITE_SCREEN_RATIO = 0.5;
    public static final float DEFAULT_SCREENSHOT_SCALE = 0.25f;
    public abstract void executeOnUIThread(Runnable runnable);

    @NonNull
    public ILogger getLoggerInstance() {
        // Creates a new DefaultLogger on every call; CheckerContext keeps the first one.
        return new DefaultLogger();
    }

    public boolean shouldAnalyse() {
        return true;
    }

    public boolean shouldScreenshot() {
        return true;
    }

    public long delayMillis() {
        return DEFAULT_DELAY_MILLIS;
    }

    public long idleTimeoutMillis() {
        return DEFAULT_IDLE_TIMEOUT_MILLIS;
    }

    public Rect checkRect() {
        return null;
    }

    public double whiteScreenRatio() {
        return DEFAULT_WHITE_SCREEN_RATIO;
    }

    public Pair<Float, Float> getScreenshotScale() {
        // Returns a new pair on each call, with the same 0.25 factor for both axes.
        return new Pair<>(DEFAULT_SCREENSHOT_SCALE, DEFAULT_SCREENSHOT_SCALE);
    }
}
