/*
 * Choreographer frame callback that stores the nanosecond gap between consecutive frames. On each
 * frame it also shows the milliseconds since FmpDetector's start in the float view. It posts
 * itself again every frame until stop. The Choreographer and last frame time are static, so all
 * instances share them.
 */
package com.meituan.android.fmp.utils.test;

import android.view.Choreographer;

import com.meituan.android.fmp.FmpDetector;

import java.util.ArrayList;

/**
 * 帧率监控
 */
public final class FrameRateMonitor implements Choreographer.FrameCallback {
    public ArrayList<Long> frameIntervals = new ArrayList<>();
    public static Choreographer choreographer;

    public static long lastFrameTime;

    @Override
    public void doFrame(long frameTimeNanos) {
        // Zero marks "no previous frame", so the first frame only seeds the time. Example: frames
        // at 16000000 and 32666667 store 16666667.
        if (lastFrameTime == 0) {
            lastFrameTime = frameTimeNanos;
        } else {
            frameIntervals.add(frameTimeNanos - lastFrameTime);
            lastFrameTime = frameTimeNanos;
        }
        FmpDetector.getInstance().floatView.setRealTimeText(System.currentTimeMillis() - FmpDetector.getInstance().startTimeMillis + "");
        // A frame callback runs once per post, so it must be posted again to keep running.
        choreographer.postFrameCallback(this);

    }

    public void start() {
        if (choreographer == null) {
            choreographer = Choreographer.getInstance();
        }
        choreographer.postFrameCallback(this);
    }

    public void stop() {
        // Resetting the last time keeps the gap before the next start from being stored as an
        // interval.
        frameIntervals.clear();
        lastFrameTime = 0;
        if (choreographer != null) {
            choreographer.removeFrameCallback(this);
        }
    }
}
