/*
 * Grades network quality for media playback into MediaNetMonitorStatus levels, using thresholds
 * read from NetMonitorConfig on every call. Two grades live in volatile fields of a lazily created
 * singleton: one from a TCP RTT passed to calculateMediaNetStatus, and one scored from Cronet RTT
 * and throughput metrics in calculateCrnMediaNetStatus. Callers read them through getters that
 * report UnKnown while the media feature is disabled, and can fetch a copy of current Cronet
 * metrics from DolphinCronetNQEManager. The enable flag is read from config on first use and then
 * kept for the object's life.
 */
package com.dianping.nvnetwork.shark.monitor.media;

import com.dianping.nvnetwork.shark.monitor.NetMonitorConfig;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.NetStatusMetrics;
import com.dianping.nvnetwork.shark.monitor.cronet.DolphinCronetNQEManager;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorLog;
import com.meituan.android.paladin.Paladin;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaNetStatusProvider {
    /**
     * Must be volatile for the double-checked locking in getInstance to publish a fully built
     * object.
     */
    public volatile static MediaNetStatusProvider instance;
    /**
     * -1 means not yet read from config, 1 enabled, 0 disabled; only isEnable changes it.
     */
    public AtomicInteger isMediaEnable = new AtomicInteger(-1);

    /**
     * Written by calculateMediaNetStatus and read without locking; volatile makes each new grade
     * visible to other threads.
     */
    public volatile MediaNetMonitorStatus currentStatus = MediaNetMonitorStatus.UnKnown;

    // Cronet视频型质量评分等级
    public volatile MediaNetMonitorStatus cronetCurrentStatus = MediaNetMonitorStatus.UnKnown;

    static {
        Paladin.record(-769376960141067162L);
    }

    /**
     * The unsynchronized check skips the lock once the instance exists; the second check inside
     * the lock stops two threads that both saw null from creating two instances.
     */
    public static MediaNetStatusProvider getInstance(){
            if(instance == null){
                synchronized (MediaNetStatusProvider.class){
                    if(instance == null){
                        instance = new MediaNetStatusProvider();
                    }
                }
            }
            return instance;
    }

    public void setMediaTcpRTTThreshold(String tcpIntThresholdArray){
        if (!isEnable()) {
            return;
        }
    }

    public void setMediaCrnThresholdInfo(double crnAconfigRTTThr, double crnAconfigThroughputThr, double crnAconfigCrnScoreThr,
                                         double crnWebgwRTTThr, double crnWebgwThroughputThr, String crnParamsWeight) {
        if (!isEnable()) {
            return;
        }
    }

    public boolean isEnable() {
        // compareAndSet only succeeds while the flag is still -1, so config is read once and
        // concurrent first calls agree on one value; later config changes are not seen.
        isMediaEnable.compareAndSet(-1, NetMonitorConfig.instance().getMediaEnable() ? 1 : 0);
        return isMediaEnable.get() == 1;
    }

    /**
     * Scores Cronet RTT and downstream throughput against their configured thresholds and stores
     * the grade in cronetCurrentStatus. An input counts only when its enable flag is set and its
     * value is positive; otherwise it stays -1. If every present input is within its threshold the
     * grade is GOOD without scoring. This method does not check isEnable; the getter does.
     */
    public void calculateCrnMediaNetStatus(boolean httpEnable,
                                           boolean transportEnable,
                                           boolean throughputEnable,
                                           NetStatusMetrics metrics) {
        boolean isTransportRTTNormal = false;
        boolean isThroughputNormal = false;
        int transportRTT = -1;
        int downstreamThroughput = -1;
        int throughputThreshold = -1;
        int transportRTTThreshold = -1;

        if (transportEnable && metrics.getTransportRTT() > 0) {
            isTransportRTTNormal = metrics.getTransportRTT() <= NetMonitorConfig.instance().mMediaCrnTcpRttTp;
            transportRTT = metrics.getTransportRTT();
            transportRTTThreshold = (int) NetMonitorConfig.instance().mMediaCrnTcpRttTp;
        }

        // HTTP RTT, when available, replaces the transport RTT and its threshold
        if (httpEnable && metrics.getHttpRTT() > 0) {
            // Only ever sets the flag to true; an HTTP RTT above its threshold leaves the
            // transport RTT result in place.
            if (metrics.getHttpRTT() <= NetMonitorConfig.instance().mMediaCrnHttpRttTp) {
                isTransportRTTNormal = true;
            }
            transportRTT = metrics.getHttpRTT();
            transportRTTThreshold = (int) NetMonitorConfig.instance().mMediaCrnHttpRttTp;
        }

        if (throughputEnable && metrics.getDownstreamThroughput() > 0) {
            // Throughput must strictly exceed its threshold, whereas RTT passes when equal to its
            // threshold.
            isThroughputNormal = metrics.getDownstreamThroughput() > NetMonitorConfig.instance().mMediaCrnThroughputTp;
            downstreamThroughput = metrics.getDownstreamThroughput();
            throughputThreshold = (int) NetMonitorConfig.instance().mMediaCrnThroughputTp;
        }

        if (transportRTT < 0 && downstreamThroughput < 0) {//都为负数不计算分数
            return;
        }
        // Both values are divisors in the score below; a zero leaves the previous grade unchanged.
        if (transportRTT == 0 || throughputThreshold == 0) {
            return;
        }

        if ((transportRTT >= 0 && !isTransportRTTNormal) || (downstreamThroughput >= 0 && !isThroughputNormal)) {
            double transportRttScore = 0;
            double throughputScore = 0;
            // The abnormal side carries the score: with one side abnormal it weighs 100 and the
            // other 0, and with both abnormal each takes its configured weight.
            if (downstreamThroughput < 0 || isThroughputNormal) {//throughput 降权
                transportRttScore = 100;
            } else if (!isTransportRTTNormal && transportRTT >= 0) {
                transportRttScore = NetMonitorConfig.instance().mMediaCrnRttWeight;
            }
            if (!isTransportRTTNormal && transportRTT >= 0) {
                if (!isThroughputNormal && downstreamThroughput >= 0) {
                    throughputScore = NetMonitorConfig.instance().mMediaCrnThroughputWeight;
                }
            } else {
                throughputScore = 100;
            }
            // The RTT term is threshold over measured, so slower links score lower, and the
            // throughput term is measured over threshold. Example: RTT 200 against 100 with normal
            // throughput gives 100*100/200 = 50; both abnormal with RTT 200/100, throughput
            // 500/1000 and weights 60 and 40 gives 60*0.5 + 40*0.5 = 50.
            double score = transportRttScore * transportRTTThreshold / transportRTT + throughputScore * downstreamThroughput / throughputThreshold;
            // Cut-offs are list entries 3 down to 0; with fewer than four entries every lookup is
            // -1, so any non-negative score grades GOOD.
            if (score >= videoMediaCrnScoreForGood()) {
                cronetCurrentStatus = MediaNetMonitorStatus.GOOD;
            } else if (score >= videoMediaCrnScoreForModeRate()) {
                cronetCurrentStatus = MediaNetMonitorStatus.MODERATE;
            } else if (score >= videoMediaCrnScoreForModePoor()) {
                cronetCurrentStatus = MediaNetMonitorStatus.POOR;
            } else if (score >= videoMediaCrnScoreForModeBad()) {
                cronetCurrentStatus = MediaNetMonitorStatus.BAD;
            } else {
                cronetCurrentStatus = MediaNetMonitorStatus.VeryBAD;
            }
        } else {
            cronetCurrentStatus = MediaNetMonitorStatus.GOOD;
        }
    }

    /**
     * OFFLINE and UNKNOWN base states map straight to media states; a negative RTT keeps the
     * previous grade.
     */
    public void calculateMediaNetStatus(int TCPRtt, NetMonitorStatus baseNetStatus) {
        if (!isEnable()) {
            return;
        }

        if (baseNetStatus == NetMonitorStatus.OFFLINE) {
            currentStatus = MediaNetMonitorStatus.OFFLINE;
            return;
        }

        if(baseNetStatus == NetMonitorStatus.UNKNOWN){
            currentStatus = MediaNetMonitorStatus.UnKnown;
            return;
        }

        if(TCPRtt < 0){
            return;
        }

        // Checks run from index 3 to 0, so index 3 holds the smallest cut-off; with list
        // [800,400,200,100], RTT 150 fails 100, passes 200 and gives MODERATE. With fewer than
        // four entries every cut-off is -1 and any RTT grades VeryBAD.
        if (TCPRtt < videoTcpRttForGood()) {
            currentStatus = MediaNetMonitorStatus.GOOD;
        } else if (TCPRtt < videoTcpRttForModeRate()) {
            currentStatus = MediaNetMonitorStatus.MODERATE;
        } else if (TCPRtt < videoTcpRttForModePoor()) {
            currentStatus = MediaNetMonitorStatus.POOR;
        }else if (TCPRtt < videoTcpRttForModeBad()) {
            currentStatus = MediaNetMonitorStatus.BAD;
        } else {
            currentStatus = MediaNetMonitorStatus.VeryBAD;
        }
        NetMonitorLog.dolphin("calculateMediaNetStatus: "+currentStatus + "tcpRtt:"+TCPRtt);
    }

    public MediaNetMonitorStatus getCurrentMediaNetStatus() {
        if (!isEnable()) {
            return MediaNetMonitorStatus.UnKnown;
        }
        return currentStatus;
    }

    public MediaNetMonitorStatus getCurrentCronetMediaNetStatus() {
        if (!isEnable()) {
            return MediaNetMonitorStatus.UnKnown;
        }
        return cronetCurrentStatus;
    }

    /**
     * Builds a new object whose fields are copied one by one, so callers never hold the manager's
     * own instance; fields keep their defaults when disabled or when the manager has no metrics.
     * isDoplhinCall picks the native NQE metrics over the other source.
     */
    public MediaNetStatusMetrics getCurrentMediaNetStatusMetrics(boolean isDoplhinCall) {
        MediaNetStatusMetrics metrics = new MediaNetStatusMetrics();
        if (!isEnable()) {
            return metrics;
        }
        NetStatusMetrics netStatusMetrics = isDoplhinCall ? DolphinCronetNQEManager.getInstance().getCronetNativeNQEMetrics() : DolphinCronetNQEManager.getInstance().getCronetNQEMetrics();
        if (netStatusMetrics == null) {
            return metrics;
        }
        metrics.setTransportRTT(netStatusMetrics.getTransportRTT());
        metrics.setHttpRTT(netStatusMetrics.getHttpRTT());
        metrics.setDownstreamThroughput(netStatusMetrics.getDownstreamThroughput());
        metrics.setCronetNetStatus(netStatusMetrics.getCronetNetStatus());
        metrics.setUpdateTime(netStatusMetrics.getUpdateTime());

        return metrics;
    }

    /**
     * Returns -1 unless the list has at least four entries and the index is in range; the
     * per-level helpers below ask only for indexes 0 to 3.
     */
    private int videoMediaCrnScore(int index) {
        List<Integer>  mediaCrnScoreThresholdList = NetMonitorConfig.instance().mMediaCrnScoreThresholdList;
        if(mediaCrnScoreThresholdList != null && mediaCrnScoreThresholdList.size() >= 4 && index < mediaCrnScoreThresholdList.size()){
            return mediaCrnScoreThresholdList.get(index);
        }
        return -1;
    }

    private int videoMediaCrnScoreForGood() {
        return videoMediaCrnScore(3);
    }

    private int videoMediaCrnScoreForModeRate() {
        return videoMediaCrnScore(2);
    }

    private int videoMediaCrnScoreForModePoor() {
        return videoMediaCrnScore(1);
    }

    private int videoMediaCrnScoreForModeBad() {
        return videoMediaCrnScore(0);
    }

    /**
     * Same rule as videoMediaCrnScore: -1 unless at least four entries exist and the index is in
     * range.
     */
    private int videoTcpRttTp(int index) {
        List<Integer>  mediaTcpRttTpList = NetMonitorConfig.instance().mMediaTcpRttTpList;
        if(mediaTcpRttTpList != null && mediaTcpRttTpList.size() >= 4 && index < mediaTcpRttTpList.size()){
            return mediaTcpRttTpList.get(index);
        }
        return -1;
    }

    private int videoTcpRttForGood() {
        return videoTcpRttTp(3);
    }

    private int videoTcpRttForModeRate() {
        return videoTcpRttTp(2);
    }

    private int videoTcpRttForModePoor() {
        return videoTcpRttTp(1);
    }
    private int videoTcpRttForModeBad() {
        return videoTcpRttTp(0);
    }
}
