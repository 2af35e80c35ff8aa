/*
 * Abstract base for a network-status message: each instance records which monitor produced it and
 * the status that monitor reported. At construction it also stamps a timestamp and the current
 * network id taken from NetMonitorUtil. The V2 source and status copies are filled only while
 * NetMonitorConfig reports enableDolphin2; otherwise sourceV2 stays 0 and netStatusV2 stays null.
 * Subclasses pass one of the source constants to a constructor, and readers use the getters.
 */
package com.dianping.nvnetwork.shark.monitor;

import com.dianping.nvnetwork.shark.monitor.util.NetMonitorUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseNetStatusData {
    public static final int UNKNOWN_SOURCE = 0x00;
    public static final int TCP_PING_SOURCE = 0x01;
    public static final int REQUEST_DATA_SOURCE = 0x02;
    public static final int REQUEST_RESULT_SOURCE = 0x04;
    public static final int NET_CHANGED_SOURCE = 0X08;
    public static final int TCP_CONNECTION_STATUS = 0x0A;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 消息来自哪一个监测器
     */
    public int source;

    /**
     * 本次消息源的检测结果
     */
    public NetMonitorStatus netStatus;

    /**
     * 根据统计口径,修正的消息源
     */
    public int sourceV2;

    /**
     * 根据统计口径，修正过的检测结果
     */
    public NetMonitorStatus netStatusV2;

    /**
     * 获取消息时的网络标识
     */
    public int networkId;

    /**
     * 数据更新时间
     */
    public long time;

    /**
     * The status is left null here; only the source, its V2 copy and the base info are set.
     */
    public BaseNetStatusData(int source) {
        this.source = source;
        if (NetMonitorConfig.instance().enableDolphin2()) {
            this.sourceV2 = source;
        }
        updateBaseInfo();
    }

    public BaseNetStatusData(int source, NetMonitorStatus status) {
        this.source = source;
        this.netStatus = status;
        if (NetMonitorConfig.instance().enableDolphin2()) {
            this.sourceV2 = source;
            this.netStatusV2 = status;
        }
        updateBaseInfo();
    }

    /**
     * Sets time and networkId from NetMonitorUtil. Both constructors call it last, so each message
     * carries the moment and the network it was built on. If PatchProxy takes the call, both
     * fields keep their defaults of 0.
     */
    private void updateBaseInfo() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3f94a4fed87c05dea0f457e53202f316",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3f94a4fed87c05dea0f457e53202f316");
            return;
        }
        this.time = NetMonitorUtil.timestamp();
        this.networkId = NetMonitorUtil.getNetworkId();
    }

    public int getSource() {
        return source;
    }

    public NetMonitorStatus getNetStatus() {
        return netStatus;
    }

    public int getSourceV2() {
        return this.sourceV2;
    }

    public NetMonitorStatus getNetStatusV2() {
        return this.netStatusV2;
    }

    public int getNetworkId() {
        return this.networkId;
    }

    public long getUpdateTime() {
        return time;
    }

}
