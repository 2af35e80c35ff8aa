/*
 * Plain holder for one set of network-quality measurements: transport RTT, HTTP RTT, downstream
 * throughput, update time and a cronet status code. Each starts at -1 and changes only through its
 * setter.
 */
package com.dianping.nvnetwork.shark.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 网络质量度量数据
 * transportRTT 传输层RTT
 * httpRTT HTTP RTT
 * downstreamThroughput 网络流量下流吞吐率
 * updatetime 更新时间
 */
public class NetStatusMetrics {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int transportRTT = -1;
    public int httpRTT = -1;
    public int downstreamThroughput = -1;
    /**
     * The only double field, and setUpdateTime is the only setter behind the PatchProxy guard.
     */
    public double updateTime = -1;
    /**
     * Stored as passed to setCronetNetStatus, with no mapping to NetMonitorStatus here.
     */
    public int cronetNetStatus = -1;

    static {
        Paladin.record(1343490692388942983L);
    }

    public int getTransportRTT() {
        return transportRTT;
    }

    public void setTransportRTT(int transportRTT) {
        this.transportRTT = transportRTT;
    }

    public int getHttpRTT() {
        return httpRTT;
    }

    public void setHttpRTT(int httpRTT) {
        this.httpRTT = httpRTT;
    }

    public int getDownstreamThroughput() {
        return downstreamThroughput;
    }

    public void setDownstreamThroughput(int downstreamThroughput) {
        this.downstreamThroughput = downstreamThroughput;
    }

    public double getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(double updateTime) {
        Object[] args = {new Double(updateTime)};
        ChangeQuickRedirect changeQuickRedirect = NetStatusMetrics.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cfc2199532bc17cc5fb5ae140191cdb4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cfc2199532bc17cc5fb5ae140191cdb4");
            return;
        }
        this.updateTime = updateTime;
    }

    public void setCronetNetStatus(int cronetInt) {
        cronetNetStatus = cronetInt;
    }

    public int getCronetNetStatus() {
        return cronetNetStatus;
    }
}
