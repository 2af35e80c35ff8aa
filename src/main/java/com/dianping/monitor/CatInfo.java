/*
 * Plain data holder for one monitored request: command, result code, timing, address, network,
 * tunnel, byte counts and optional network-quality readings, all set directly by callers.
 */
package com.dianping.monitor;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

public class CatInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String command;
    public String extra;
    public int code;
    public long time;
    public int responseTime;
    public String ip;
    public int network;
    public int tunnel;

    //采样率
    public int samplingRate = 100;

    //数据量类型
    public int requestBytes;
    public int responseBytes;

    /**
     * Can be null when no network-quality readings are attached, so readers must check it first.
     */
    @Nullable
    public NetStatus netStatus;

    public static class NetStatus {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int throughput;
        @Deprecated
        public int bandwidthDelayProduct;

        public int httpRtt;

        public int networkQualityStatus;
        public int tcpRtt;
    }
}
