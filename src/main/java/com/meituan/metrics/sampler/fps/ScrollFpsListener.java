/*
 * Callbacks keyed by page name: one at scroll recording start, one at stop with duration and frame
 * count, one with an average.
 */
package com.meituan.metrics.sampler.fps;

public interface ScrollFpsListener {
    void onStartToRecordScrollFps(String pageName);

    void onStopToRecordScrollFps(String pageName, long totalDuration, int allFrames);

    void onComputeAvgScrollFpsOfEntirePage(String pageName, long totalDuration, int totalFrames, double currentScrollAvgFpsDeduce);
}
