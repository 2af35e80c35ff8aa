package com.sankuai.meituan.mtliveqos.utils.network;

/**
 * Gives the current traffic rates of this app's uid, as TrafficSpeedMonitor measures them.
 */
public interface TrafficSpeedSource {

    float getTotalRate();

    float getPacketRate();

    float getByteRate();
}
