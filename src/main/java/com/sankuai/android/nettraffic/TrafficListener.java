package com.sankuai.android.nettraffic;

/**
 * Told of the traffic of each finished request, on the main thread.
 */
public interface TrafficListener {
    void onTraffic(TrafficReport report);
}
