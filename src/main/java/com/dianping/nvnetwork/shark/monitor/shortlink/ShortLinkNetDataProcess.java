/*
 * Collects time-to-first-byte samples from short HTTP requests and turns them into a network
 * quality verdict from time to time. updateTTFB files each accepted sample into an overall cache
 * and, by request category, into an image or a file cache. After each sample, needCompute checks
 * whether enough samples exist and whether enough time has passed, the connection has changed or
 * enough new samples have arrived. If so, computeNetStatus builds a ShortLinkNetStatusData, grades
 * it against configured thresholds and passes it to the listener. setOnNetStatusListener must be
 * called before the first evaluation, because computeNetStatus calls the listener without a null
 * check.
 */
package com.dianping.nvnetwork.shark.monitor.shortlink;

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

/**
 * 收集短连接 TTFB
 */
public class ShortLinkNetDataProcess {
    public static final String TAG = "NetDataProcess";
    // EvaluatorTime
    public static final int MIN_CALCULATOR_DURATION_TIME = 10 * 1000;
    public static ChangeQuickRedirect changeQuickRedirect;
    public OnInternalNetStatusListener mListener;
    /**
     * Limit passed to the overall cache; the image and file caches get half of it, 16.
     */
    public static final int CACHE_LIMIT_SIZE = 32;

    /**
     * Holds every accepted sample regardless of category; its size gates each evaluation and sets
     * the default recompute count.
     */
    public final RawNetDataCache ttfbList = new RawNetDataCache();

    public final RawNetDataCache ttfbImgList = new RawNetDataCache();
    public final RawNetDataCache ttfbFileList = new RawNetDataCache();
    /**
     * Time of the last evaluation, compared in needCompute against both the current time and the
     * last connection change.
     */
    public long lastCalculatorTimeStamp;
    public long lastConnectTypeChangedTimeStamp;
    /**
     * Samples accepted since the last evaluation or connection change; both of those reset it to
     * zero.
     */
    public int lastUpdateTTFBCount;

    static {
        Paladin.record(-4980701048269207969L);
    }

    private ShortLinkNetDataProcess() {
    }

    /**
     * Holder idiom: the JVM creates the single instance when getInstance first touches this class,
     * and class initialisation runs only once.
     */
    private static final class DataProcessHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ShortLinkNetDataProcess dataProcess = new ShortLinkNetDataProcess();

        public DataProcessHolder() {
        }
    }

    public static ShortLinkNetDataProcess getInstance() {
        return DataProcessHolder.dataProcess;
    }

    public void setOnNetStatusListener(@NonNull OnInternalNetStatusListener netStatusListener) {
        this.mListener = netStatusListener;
    }

    /**
     * @param hostPort 请求 Host:Port，如 "host.example:443"
     * @param ttfb     time to first byte，ms
     */
    public void updateTTFB(String hostPort, double ttfb) {
        // Drops non-positive values and anything over 120000 ms (two minutes), so failed or absurd
        // timings never enter the caches.
        if (ttfb <= 0 || ttfb > 120000.0) {
            return;
        }
        RawNetDataCell netDataCell = new RawNetDataCell(hostPort, ttfb);
        ttfbList.update(netDataCell, CACHE_LIMIT_SIZE);
        // 分类统计
        if (netDataCell.getRequestCategory() == 2) {
            ttfbImgList.update(netDataCell, CACHE_LIMIT_SIZE / 2);
        } else if (netDataCell.getRequestCategory() == 3) {
            ttfbFileList.update(netDataCell, CACHE_LIMIT_SIZE / 2);
        }

        lastUpdateTTFBCount++;
        maybeComputeNetStatus();

    }

    /**
     * Clearing all three caches keeps old-network samples out of later verdicts. The new timestamp
     * is later than lastCalculatorTimeStamp, so once 8 samples are back, the next sample triggers
     * an evaluation whatever the interval.
     */
    public void onConnectionTypeChanged() {
        ttfbList.clear();
        ttfbImgList.clear();
        ttfbFileList.clear();
        lastConnectTypeChangedTimeStamp = NetMonitorUtil.timestamp();
        lastUpdateTTFBCount = 0;
    }

    private void maybeComputeNetStatus() {
        if (needCompute()) {
            computeNetStatus();
        }
    }

    /**
     * Needs at least 8 samples, then evaluates if the interval has passed, a connection change
     * came after the last evaluation, or more than reComputeCount new samples arrived. With
     * Dolphin2 off or a non-positive configured count, reComputeCount is half the current cache
     * size: 20 cached samples give 10, so the 11th new sample triggers an evaluation.
     */
    private boolean needCompute() {
        if (ttfbList.getSize() < 8) {
            return false;
        }
        int ttfbCalculatorInterval = NetMonitorConfig.instance().getNetDataComputeInterval();
        if (ttfbCalculatorInterval <= 0) {
            ttfbCalculatorInterval = MIN_CALCULATOR_DURATION_TIME;
        }
        int reComputeCount = 0;
        if (NetMonitorConfig.instance().enableDolphin2()) {
            reComputeCount = NetMonitorConfig.instance().getNetDataReComputeTtfbCount();
        }
        if (reComputeCount <= 0) {
            reComputeCount = ttfbList.getSize() >> 1;
        }
        long timestamp = NetMonitorUtil.timestamp();
        return timestamp - lastCalculatorTimeStamp > ttfbCalculatorInterval
                || lastConnectTypeChangedTimeStamp - lastCalculatorTimeStamp > 0
                || lastUpdateTTFBCount > reComputeCount;
    }

    /**
     * Builds a result of data type 2 and reads each cache for that result's update time and
     * network id. It grades the result twice, once on ttfb and once on ttfb2, and always notifies
     * the listener.
     */
    @SuppressWarnings("ConstantConditions")
    private void computeNetStatus() {
        // 2: 短连接（HTTP）数据类型
        ShortLinkNetStatusData netStatusData = new ShortLinkNetStatusData(2);
        long requestTimeaStamp = netStatusData.getUpdateTime();
        final int connectionType = netStatusData.getNetworkId();
        NetMonitorStatus netStatus = NetMonitorStatus.UNKNOWN;
        NetMonitorStatus v2NetStatus = NetMonitorStatus.UNKNOWN;
        // When offline the TTFB fields keep their defaults, the V1 status becomes OFFLINE and the
        // V2 status stays UNKNOWN.
        if (NetMonitorUtil.isNetworkConnected()) {
            netStatusData.ttfb = ttfbList.getRecentValue(requestTimeaStamp, connectionType);
            if (NetMonitorConfig.instance().enableDolphin2()) {
                // 小于等于 0，使用 ttfb；大于0使用对应百分位的 ttfb2
                double ttfb2;
                // A positive configured percentile takes that percentile of the overall cache as
                // ttfb2; otherwise ttfb2 copies the recent TTFB. With Dolphin2 off ttfb2 stays 0,
                // so the V2 grade is UNKNOWN.
                if (NetMonitorConfig.instance().getPercentileForV2() > 0) {
                    ttfb2 = ttfbList.getPercentileValue(NetMonitorConfig.instance().getPercentileForV2(), connectionType);
                } else {
                    ttfb2 = netStatusData.ttfb;
                }
                netStatusData.ttfb2 = ttfb2;
            }
            // Per-category values are derived only when that cache holds 8 samples; otherwise they
            // stay 0.
            if (ttfbImgList.getSize() >= 8) {
                netStatusData.imgTTFB = ttfbImgList.getRecentValue(requestTimeaStamp, connectionType);
            }
            if (ttfbFileList.getSize() >= 8) {
                netStatusData.fileTTFB = ttfbFileList.getRecentValue(requestTimeaStamp, connectionType);
            }
            netStatus = getCurrentStatusByData(netStatusData);
            v2NetStatus = getCurrentStatusByDataV2(netStatusData);
        } else {
            netStatus = NetMonitorStatus.OFFLINE;
        }
        Log.d(TAG, "触发短连质量评估, networkId = " + netStatusData.getNetworkId()
                + ", TTFB = " + netStatusData.getTtfb()
                + ", TTFB2 = " + netStatusData.ttfb2
                + ", status = " + netStatus);
        netStatusData.netStatus = netStatus;
        netStatusData.netStatusV2 = v2NetStatus;
        mListener.onChange(netStatusData);
        // Storing the evaluation time and zeroing the count resets both the time trigger and the
        // count trigger in needCompute.
        lastCalculatorTimeStamp = requestTimeaStamp;
        lastUpdateTTFBCount = 0;
    }

    /**
     * 根据 ttfb 返回当前网络状态
     */
    @SuppressWarnings("ConstantConditions")
    private NetMonitorStatus getCurrentStatusByData(@NonNull ShortLinkNetStatusData netStatusData) {
        // If PatchProxy reports a replacement for this method, the replacement's result is
        // returned and the body below is skipped.
        Object[] args = {netStatusData};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3de8d435a2da879badd4a22e3ba474f6",
                6917529027641081856L)) {
            return (NetMonitorStatus) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3de8d435a2da879badd4a22e3ba474f6");
        }
        NetMonitorStatus status;
        // Below 1 ms means no usable data, giving UNKNOWN. Otherwise the two thresholds split the
        // range: with thresholds 300 and 800, a TTFB of 500 is MODERATE and 800 is BAD.
        if (netStatusData.getTtfb() < 1.0) {
            status = NetMonitorStatus.UNKNOWN;
        } else if (netStatusData.getTtfb() < NetMonitorConfig.instance().getTTFBGoodThresholdTime()) {
            status = NetMonitorStatus.GOOD;
        } else if (netStatusData.getTtfb() < NetMonitorConfig.instance().getTTFBModerateThresholdTime()) {
            status = NetMonitorStatus.MODERATE;
        } else {
            status = NetMonitorStatus.BAD;
        }
        return status;
    }

    /**
     * 根据 ttfb2 返回当前网络状态
     */
    @SuppressWarnings("ConstantConditions")
    private NetMonitorStatus getCurrentStatusByDataV2(@NonNull ShortLinkNetStatusData netStatusData) {
        Object[] args = {netStatusData};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3a0368c9bb134ada62df56964f7a7b48",
                6917529027641081856L)) {
            return (NetMonitorStatus) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3a0368c9bb134ada62df56964f7a7b48");
        }
        NetMonitorStatus status;
        // Same grading as the V1 method, applied to ttfb2 with the V2 threshold pair.
        if (netStatusData.ttfb2 < 1.0) {
            status = NetMonitorStatus.UNKNOWN;
        } else if (netStatusData.ttfb2 < NetMonitorConfig.instance().getTTFBGoodThresholdTimeV2()) {
            status = NetMonitorStatus.GOOD;
        } else if (netStatusData.ttfb2 < NetMonitorConfig.instance().getTTFBModerateThresholdTimeV2()) {
            status = NetMonitorStatus.MODERATE;
        } else {
            status = NetMonitorStatus.BAD;
        }
        return status;
    }
}
