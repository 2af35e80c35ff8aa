/*
 * Result object that carries one short-connection measurement to the status listener. The base
 * type holds the data type and status, and the public fields hold the measured values. The
 * data-process side fills the TTFB fields from cached samples, while the ping side uses the
 * three-argument constructor to put its ping time into elapseTime.
 */
package com.dianping.nvnetwork.shark.monitor.shortlink;

import com.dianping.nvnetwork.shark.monitor.BaseNetStatusData;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @className: com.dianping.nvnetwork.shark.monitor.shortlink.ShortLinkNetStatusData
 *
 */
public class ShortLinkNetStatusData extends BaseNetStatusData {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * http time to first byte
     */
    public double ttfb;
    /**
     * Percentile-based or copied TTFB used for the V2 grade; stays 0 when not filled.
     */
    public double ttfb2;

    /**
     * Filled only once the matching category cache holds 8 samples, otherwise 0.
     */
    public double imgTTFB;
    public double fileTTFB;

    /**
     * Ping duration in ms for data type 1: the average per attempt, or the total when every
     * attempt failed.
     */
    public long elapseTime;

    static {
        Paladin.record(-9103118945566048160L);
    }

    public ShortLinkNetStatusData(int httpNetwork) {
        super(httpNetwork);
    }

    public ShortLinkNetStatusData(int httpNetwork, NetMonitorStatus status) {
        super(httpNetwork, status);
    }

    public ShortLinkNetStatusData(int httpNetwork, NetMonitorStatus status, long elapseTime) {
        super(httpNetwork, status);
        Object[] args = {new Integer(httpNetwork), status, new Long(elapseTime)};
        // When a PatchProxy replacement handles this constructor, elapseTime is not assigned here
        // and keeps 0.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d2af1bcf0835ea9ac7c0b6ead40abaa7",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d2af1bcf0835ea9ac7c0b6ead40abaa7");
            return;
        }
        this.elapseTime = elapseTime;
    }

    public double getTtfb() {
        return ttfb;
    }
}
