/*
 * Collects long-link TCP RTT, HTTP RTT and downstream throughput samples into bounded caches, and
 * from time to time turns them into a LongLinkNetStatusData snapshot with a v1 and a v2 status.
 * Each update method filters its value, adds it to a cache, bumps a counter and calls
 * maybeComputeNetStatus, which runs computeNetStatus only when needCompute allows it.
 * computeNetStatus reads every cache with one shared time and network id and classifies TCP RTT
 * against configured thresholds. It then hands the result to the listener and resets the timestamp
 * and counters that needCompute checks. onConnectionTypeChanged empties all caches and records the
 * change time, so the next eligible update forces a fresh computation.
 */
package com.dianping.nvnetwork.shark.monitor.longlink;

import android.support.annotation.NonNull;
import android.util.Log;

import com.dianping.nvnetwork.shark.monitor.NetMonitorConfig;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.OnInternalNetStatusListener;
import com.dianping.nvnetwork.shark.monitor.RawNetDataCache;
import com.dianping.nvnetwork.shark.monitor.RawNetDataCell;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 处理网络数据的类，用于网速评估核心算法
public class LongLinkNetDataProcess {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(388560471377483645L);
    }
    public static final String TAG = "NetDataProcess";
    // 触发评估的最小时间间隔
    public static final int MIN_CALCULATOR_DURATION_TIME = 10000;
    // 最大的网络缓存条数
    public static final int CACHE_LIMIT_SIZE = 16;
    // 保存各个指标数据的缓存链表
    public final RawNetDataCache httpRTTList = new RawNetDataCache();
    /**
     * Every accepted TCP RTT cell goes here; tcpRTTApiList and tcpRTTConfList also receive the
     * same cell, but only for request categories 1 and 4 respectively.
     */
    public final RawNetDataCache tcpRTTList = new RawNetDataCache();

    public final RawNetDataCache tcpRTTApiList = new RawNetDataCache();

    public final RawNetDataCache tcpRTTConfList = new RawNetDataCache();
    public final RawNetDataCache downStreamThroughPutList = new RawNetDataCache();
    // 最后一次触发评估的时间
    public long lastCalculatorTimeStamp;
    // 最后一次连接方式变化的时间
    public long lastConnectTypeChangedTimeStamp;
    // 通知监听接口
    public OnInternalNetStatusListener mListener;
    // 记录最后一次计算到现在所接收到的不同类型数据的个数
    public int lastUpdateTcpRTTCount;
    public int lastUpdateHttpRTTCount;
    public int lastUpdateThroughPutCount;

    /**
     * Stored as given; computeNetStatus calls it with no null check, so this must be set before
     * the caches can trigger a computation.
     */
    public void setOnNetStatusListener(@NonNull OnInternalNetStatusListener listener) {
        mListener = listener;
    }

    // 添加tcpRTT的值
    public void updateTcpRTT(String apiPath, double value) {
        Object[] objArr = {apiPath, Double.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e80fe1104a823472fe070e9f1d4d4d14", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e80fe1104a823472fe070e9f1d4d4d14");
            return;
        }

        // Samples outside (0, 180000] are dropped before any cache or counter changes, so a zero
        // or negative RTT can never trigger a computation.
        if (value <= 0.0 || value > 180000.0) {
            return;
        }

        // The cell is built with apiPath so that its request category can be read; any category
        // other than 1 or 4 lands only in the overall list.
        RawNetDataCell cell = new RawNetDataCell(apiPath, value);
        tcpRTTList.update(cell, CACHE_LIMIT_SIZE);

        if (cell.getRequestCategory() == 1) {
            tcpRTTApiList.update(cell, CACHE_LIMIT_SIZE);
        } else if (cell.getRequestCategory() == 4) {
            tcpRTTConfList.update(cell, CACHE_LIMIT_SIZE);
        }

        // Of the three counters, only this one is checked by needCompute.
        lastUpdateTcpRTTCount++;
        maybeComputeNetStatus();
    }

    // 添加httpRTT的值
    public void updateHttpRTT(double value) {
        Object[] objArr = {Double.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0c0c32602d356ea53e181b79c0a54b7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0c0c32602d356ea53e181b79c0a54b7");
            return;
        }

        // Uses the same bounds as TCP RTT; this cell carries no api path.
        if (value <= 0.0 || value > 180000.0) {
            return;
        }
        httpRTTList.update(new RawNetDataCell(value), CACHE_LIMIT_SIZE);

        lastUpdateHttpRTTCount++;
        maybeComputeNetStatus();
    }

    // 添加downloadSpeed
    public void updateDownStreamThroughPut(double value) {
        Object[] objArr = {Double.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d6a566d81f8b3ba460ca76a224a5cb4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d6a566d81f8b3ba460ca76a224a5cb4");
            return;
        }

        // Only a lower bound applies here, so any positive throughput is kept.
        if (value <= 0) {
            return;
        }

        downStreamThroughPutList.update(new RawNetDataCell(value), CACHE_LIMIT_SIZE);

        lastUpdateThroughPutCount++;
        maybeComputeNetStatus();
    }

    // 连接方式变化时重置
    public void onConnectionTypeChanged() {
        tcpRTTList.clear();
        tcpRTTApiList.clear();
        tcpRTTConfList.clear();
        httpRTTList.clear();
        downStreamThroughPutList.clear();

        // Once this time is later than lastCalculatorTimeStamp, needCompute allows a run. Because
        // the caches were just cleared, tcpRTTList must first refill to 4 samples.
        lastConnectTypeChangedTimeStamp = NetMonitorUtil.timestamp();
        lastUpdateTcpRTTCount = 0;
        lastUpdateHttpRTTCount = 0;
        lastUpdateThroughPutCount = 0;
    }

    public static LongLinkNetDataProcess getInstance() {
        return DataProcessHolder.dataProcess;
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * creates dataProcess exactly once.
     */
    private static final class DataProcessHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LongLinkNetDataProcess dataProcess = new LongLinkNetDataProcess();

        public DataProcessHolder() {}
    }

    private LongLinkNetDataProcess() {
        // Prevent outside initialization
    }

    /**
     * This is the shared final step of all three update methods.
     */
    private void maybeComputeNetStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f97342deb2a0a4c6857fa930b47cc709", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f97342deb2a0a4c6857fa930b47cc709");
            return;
        }

        if (needCompute()) {
            computeNetStatus();
        }
    }

    private boolean needCompute() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8499ea16940494d657050d934c08b086", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8499ea16940494d657050d934c08b086");
        }

        // Checked before any config is read, so with fewer than 4 cached TCP samples nothing else
        // is considered.
        if (tcpRTTList.getSize() < 4) {
            // 用于评估的数据至少要4个数
            return false;
        }
        int remoteComputeInterval = NetMonitorConfig.instance().getNetDataComputeInterval();
        // A non-positive configured interval falls back to MIN_CALCULATOR_DURATION_TIME, in the
        // same units as NetMonitorUtil.timestamp().
        remoteComputeInterval = remoteComputeInterval > 0 ? remoteComputeInterval : MIN_CALCULATOR_DURATION_TIME;
        int recomputeBarForV2 = NetMonitorConfig.instance().enableDolphin2() ? NetMonitorConfig.instance().getNetDataReComputeCount() : 0;
        // If dolphin2 is off or its count is not positive, the bar is half the TCP cache size. For
        // example, 10 cached samples give 10 >> 1 = 5, so the sixth new TCP sample since the last
        // run triggers a computation.
        recomputeBarForV2 = recomputeBarForV2 > 0 ? recomputeBarForV2 : (tcpRTTList.getSize() >> 1);

        long currentTime = NetMonitorUtil.timestamp();
        // Any one condition is enough: the interval has passed since the last run, the connection
        // type changed after it, or more new TCP samples arrived than the bar allows.
        return ((currentTime - lastCalculatorTimeStamp) > remoteComputeInterval)
                || (lastConnectTypeChangedTimeStamp - lastCalculatorTimeStamp) > 0
                || (lastUpdateTcpRTTCount > recomputeBarForV2);
    }

    private void computeNetStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86412cff5e131fdb96248c595cdaf4e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86412cff5e131fdb96248c595cdaf4e6");
            return;
        }

        LongLinkNetStatusData data = new LongLinkNetStatusData(2);
        // Read once, so every cache is queried with the same time and network id.
        long updateTime = data.getUpdateTime();
        int networkId = data.getNetworkId();     // network ID在整个计算过程中不会变化

        NetMonitorStatus netStatus = NetMonitorStatus.UNKNOWN;
        NetMonitorStatus netStatusV2 = NetMonitorStatus.UNKNOWN;

        boolean isConnected = NetMonitorUtil.isNetworkConnected();
        // When disconnected, the cache reads are skipped: data keeps zero RTT fields, netStatus
        // becomes OFFLINE and netStatusV2 stays UNKNOWN.
        if (isConnected) {
            data.tcpRTT = tcpRTTList.getRecentValue(updateTime, networkId);
            // 如果开启2.0并且配置分位数功能，计算v2的参数
            if (NetMonitorConfig.instance().enableDolphin2()) {
                // A positive percentile setting takes that percentile of the TCP cache; otherwise
                // v2 reuses the recent TCP value. With dolphin2 off, this block is skipped and
                // tcpRTT2 stays 0.0, which the v2 classifier maps to UNKNOWN.
                if (NetMonitorConfig.instance().getPercentileForV2() > 0) {
                    data.tcpRTT2 = tcpRTTList.getPercentileValue(NetMonitorConfig.instance().getPercentileForV2(), networkId);
                } else {
                    data.tcpRTT2 = data.tcpRTT;
                }
            }
            // The per-category RTTs are filled only when their cache holds at least 4 samples;
            // otherwise they stay 0.0.
            if (tcpRTTApiList.getSize() >= 4) {
                data.apiTcpRTT = tcpRTTApiList.getRecentValue(updateTime, networkId);
            }
            if (tcpRTTConfList.getSize() >= 4) {
                data.confTcpRTT = tcpRTTConfList.getRecentValue(updateTime, networkId);
            }
            data.httpRTT = httpRTTList.getRecentValue(updateTime, networkId);
            data.downStreamThroughput = downStreamThroughPutList.getRecentValue(updateTime, networkId);
            netStatus = getCurrentStatusByData(data);
            netStatusV2 = getCurrentStatusByDataV2(data);
        } else {
            netStatus = NetMonitorStatus.OFFLINE;
        }

        Log.d(TAG, "触发长连质量评估, networkId = "
                + data.getNetworkId() + ", TcpRTT = "
                + data.getTcpRTT() + ", TcpRTT2 = "
                + data.tcpRTT2 + ", HttpRTT = "
                + data.getHttpRTT() + ", ThroughPut = "
                + data.getDownStreamThroughput() + ", status = "
                + netStatus + ", statusV2 = " + netStatusV2);

        data.netStatus = netStatus;
        data.netStatusV2 = netStatusV2;

        // The listener runs synchronously, before the timestamp and counters below are reset.
        mListener.onChange(data);

        // After this reset, needCompute waits for a new interval to pass, a new connection change,
        // or a new batch of TCP samples.
        lastCalculatorTimeStamp = updateTime;
        lastUpdateTcpRTTCount = 0;
        lastUpdateHttpRTTCount = 0;
        lastUpdateThroughPutCount = 0;
    }

    private NetMonitorStatus getCurrentStatusByData(@NonNull LongLinkNetStatusData data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eefbfbc250e5cd98502be570cdc13fb0", 6917529027641081856L)) {
            return (NetMonitorStatus) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eefbfbc250e5cd98502be570cdc13fb0");
        }

        // Values below 1.0 cover the 0.0 left when nothing was computed. The thresholds are
        // checked in rising order with a strict less-than, so a value equal to a threshold falls
        // into the next band. With thresholds of 200 and 500, 150 is GOOD, 200 is MODERATE and 500
        // is BAD.
        if (data.tcpRTT < 1.0) {
            return NetMonitorStatus.UNKNOWN;
        } else if (data.tcpRTT < NetMonitorConfig.instance().getTcpRTTGoodThresholdTime()) {
            return NetMonitorStatus.GOOD;
        } else if (data.tcpRTT < NetMonitorConfig.instance().getTcpRTTModerateThresholdTime()) {
            return NetMonitorStatus.MODERATE;
        } else {
            return NetMonitorStatus.BAD;
        }
    }

    private NetMonitorStatus getCurrentStatusByDataV2(@NonNull LongLinkNetStatusData data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7752ac9a093f2deb7ef3a301c5490db7", 6917529027641081856L)) {
            return (NetMonitorStatus) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7752ac9a093f2deb7ef3a301c5490db7");
        }

        // Uses the same ladder as v1, but applied to tcpRTT2 with the V2 thresholds.
        if (data.tcpRTT2 < 1.0) {
            return NetMonitorStatus.UNKNOWN;
        } else if (data.tcpRTT2 < NetMonitorConfig.instance().getTcpRTTGoodThresholdTimeV2()) {
            return NetMonitorStatus.GOOD;
        } else if (data.tcpRTT2 < NetMonitorConfig.instance().getTcpRTTModerateThresholdTimeV2()) {
            return NetMonitorStatus.MODERATE;
        } else {
            return NetMonitorStatus.BAD;
        }
    }
}
