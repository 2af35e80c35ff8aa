/*
 * Carries one set of formatted network quality estimates: TCP and HTTP round-trip times, download
 * throughput, and time-to-first-byte figures, both overall and per request kind (image, file, API,
 * conf). It also holds a thread-safe map of extra values. The base class supplies the source, time
 * and network id that toString prints. Both constructors create the extra map. The two-argument
 * one first asks PatchProxy whether a patch handles the call, and if so passes the arguments to it
 * and returns without creating the map itself.
 */
package com.dianping.nvnetwork.shark.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 格式化输出的网络监控数据.
 */

public class OutputNetStatusData extends BaseNetStatusData {

    /**
     * Static hook that PatchProxy consults in the two-argument constructor to decide whether a
     * patch takes over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9032531853331590657L);
    }

    /**
     * tcp rtt
     */
    public double tcpRTT;
    /**
     * Like ttfb2, this field has no getter and is not printed by toString, so callers must read it
     * directly.
     */
    public double tcpRTT2;
    /**
     * 估计的httpRTT
     */
    public double httpRTT;

    /**
     * 估计的下载速度
     */
    public double downStreamThroughput;
    /**
     * Time To First Byte
     */
    public double ttfb;
    public double ttfb2;
    /**
     * Image Time To First Byte
     */
    public double imgTTFB;

    /**
     * File 的TTFB
     */
    public double fileTTFB;

    /**
     * API 的tcp速度
     */
    public double apiTcpRTT;

    /**
     * Conf 的连接建立速度
     */
    public double confTcpRTT;

    /**
     * ConcurrentHashMap allows concurrent reads and puts but throws NullPointerException on a null
     * key or value.
     */
    public Map<String,Object> extra;

    public OutputNetStatusData(int sourceType){
        super(sourceType);
        extra = new ConcurrentHashMap<>();
    }

    public OutputNetStatusData(int sourceType, NetMonitorStatus status){
        super(sourceType,status);
        Object[] os = {new Integer(sourceType), status};
        ChangeQuickRedirect changeQuickRedirect = OutputNetStatusData.changeQuickRedirect;
        // If a patch claims this constructor, it runs in place of the rest of the body, so the map
        // below is assigned only when no patch is active.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1b70a8e616c62a081b58e319da149105",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1b70a8e616c62a081b58e319da149105");
            return;
        }
        extra = new ConcurrentHashMap<>();
    }

    public double getTcpRTT() {
        return tcpRTT;
    }

    public double getHttpRTT() {
        return httpRTT;
    }

    public double getDownStreamThroughput() {
        return downStreamThroughput;
    }

    public double getTtfb() {
        return ttfb;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        // Lists only the three headline estimates plus the inherited identity fields; throughput,
        // the second RTT and TTFB values and the per-category figures are left out.
        return "OutputNetStatusData: " +
                "tcpRTT=" + tcpRTT +
                ", httpRTT=" + httpRTT +
                ", ttfb=" + ttfb +
                ", source=" + source +
                ", sourceV2=" + sourceV2 +
                ", time=" + time +
                ", networkId=" + networkId;
    }
}
