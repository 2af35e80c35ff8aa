/*
 * Sink for performance data: page and render times, CPU and memory readings, batches of FPS
 * samples, a MethodChannel to send them through, and teardown.
 */
package com.sankuai.mtflutter.mtf_route_devtools;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public interface PerfReporter {
    void setChannel(MethodChannel channel);
    void reportPageTime(float pageTime);
    void reportRenderTime(float renderTime);
    void reportCpu(double cpu);
    void reportMemory(double memory);

    void addPageFps(List<Float> rawData);
    void addRenderFps(List<Float> rawData);

    void dispose();
}
