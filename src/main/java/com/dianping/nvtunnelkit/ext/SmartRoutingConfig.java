/*
 * A plain holder of smart-routing race settings with built-in defaults. Every setting is a public
 * mutable field, so other code can overwrite the defaults directly. The class has no logic of its
 * own; isolationIPTime, for example, is 1200 * 1000 = 1,200,000 ms, which is the 20 minutes its
 * comment states.
 */
package com.dianping.nvtunnelkit.ext;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * <p>Smart routing config which receive pull data to config </p>
 */
public class SmartRoutingConfig {

    /**
     * Static and public, but nothing in this class reads or assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int racingPingTimes = 3;  //每个通道ping 包的次数

    /**
     * Size of the sliding window of recent Wi-Fi RTT samples.
     */
    public int wifiRttResultNum = 20; //统计wifi信道rtt数值最近wifiRttResultNum次

    /**
     * 隧道数量大于或等于racetrackHigh时，每个通道只发送一个包进行竞速
     */
    public int racetrackHigh = 3;

    /**
     * 隧道数量小于racetrackLow时，每个通道发送包的数量=racingPingTimes
     */
    public int racetrackLow = 1;

    /**
     * 每个隧道之间竞速延时>=racingDelayHigh时，选择最快的一个
     */
    public int racingDelayHigh = 3;

    /**
     * 每个隧道之间竞速延时<racingDelayLow时，选择第二个隧道，如果只有一个可用隧道时选择第一个
     */
    public int racingDelayLow = 3;

    /**
     * Wifi网络下的竞速间隔
     */
    public int racingIntervalWifi = 600;
    /**
     * 蜂窝网络下的竞速间隔
     */
    public int racingIntervalCelluar = 600;

    /**
     * 单位ms，小于rttThresholdHigh时Wifi类型隧道单独竞速，连续一定时间大于rttThresholdLow时加入路径竞速中
     */
    public int rttThresholdHigh = 50;


    /**
     * 单位ms，大于rttThresholdLow时Wifi类型隧道加入路径竞速中，连续一定时间小于rttThresholdHigh时Wifi类型隧道单独竞速
     */
    public int rttThresholdLow = 1000;
    /**
     * <p>隔离IP的时间，默认20分钟</p>
     */
    public long isolationIPTime = 1200 * 1000;

    static {
        // Runs once, when the class is loaded, and passes a fixed identifier to Paladin.record.
        Paladin.record(-3039046170240487959L);
    }
}
