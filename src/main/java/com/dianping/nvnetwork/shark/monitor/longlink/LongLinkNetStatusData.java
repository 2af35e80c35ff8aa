/*
 * Carries one long-link quality result: computeNetStatus writes the public RTT and throughput
 * fields directly and sets both statuses before passing the object to the listener. Fields it
 * skips stay 0.0, such as apiTcpRTT when fewer than 4 API samples were cached.
 */
package com.dianping.nvnetwork.shark.monitor.longlink;

import com.dianping.nvnetwork.shark.monitor.BaseNetStatusData;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LongLinkNetStatusData extends BaseNetStatusData {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-6821628509087315580L);
    }

    public double tcpRTT;
    public double tcpRTT2;
    public double apiTcpRTT;
    public double confTcpRTT;
    public double httpRTT;
    public double downStreamThroughput;
    /**
     * Set only by the three-argument constructor; it stays 0 otherwise.
     */
    public long elapseTime;

    public LongLinkNetStatusData(int networkId) {
        super(networkId);
    }

    public LongLinkNetStatusData(int networkId, NetMonitorStatus netStatus) {
        super(networkId, netStatus);
    }

    public LongLinkNetStatusData(int networkId, NetMonitorStatus netStatus, long elapseTime) {
        super(networkId, netStatus);
        this.elapseTime = elapseTime;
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
}
