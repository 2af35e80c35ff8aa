/*
 * Combines the latest long-link and short-link network-quality results into one shared
 * OutputNetStatusData and records its metrics. update takes NET_DATA_LOCK and stores each new
 * result with its update time. It then calls merge, which copies that link's measurements and
 * extra keys into outputData and picks the final status and source, and finally calls
 * updateMetricx. A result older than MAX_EFFECTIVE_DURATION loses to the other link, and when both
 * links are fresh the worse status wins. Passing an OutputNetStatusData replaces outputData
 * itself, and a source of 8 wipes both stored results.
 */
package com.dianping.nvnetwork.shark.monitor;

import android.util.Log;

import com.dianping.nvnetwork.shark.monitor.longlink.LongLinkNetStatusData;
import com.dianping.nvnetwork.shark.monitor.shortlink.ShortLinkNetStatusData;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorLog;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.traffic.report.f;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * netfox数据融合收敛器
 *
 */
public class NetDataCalculator {

    public static final String TAG = "NetDataCalculator";
    /**
     * Age limit for a stored link result, measured as NetMonitorUtil.timestamp() minus the
     * result's update time. Once a result is older than 60,000 of those units, it no longer
     * decides the merged status while the other link has data.
     */
    public static final long MAX_EFFECTIVE_DURATION = 60 * 1000;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile NetDataCalculator instance;
    /**
     * Most recent result of each link and its update time. These are written only by update and
     * clear, under NET_DATA_LOCK, and merge reads them inside that same lock.
     */
    public volatile LongLinkNetStatusData lastLongLinkData;
    public volatile ShortLinkNetStatusData lastShortLinkData;
    public volatile long lastLongLinkDataUpdateTime;
    public volatile long lastShortLinkDataUpdateTime;
    /**
     * Shared merged result that update returns. It starts as UNKNOWN and merge changes it in
     * place; update replaces it wholesale when it receives an OutputNetStatusData.
     */
    public volatile OutputNetStatusData outputData = new OutputNetStatusData(0, NetMonitorStatus.UNKNOWN);
    /**
     * Tells merge which link triggered it: merge copies that link's fields, and that link wins a
     * tie in status rank.
     */
    public static final int MERGE_BY_LONGLINK = 1;
    public static final int MERGE_BY_SHORTLINK = 2;

    /**
     * Keys under which merge writes each link's status, source and timings into outputData.extra.
     * Long-link and short-link keys differ, so both sets coexist in the map.
     */
    public static final String LONGLINK_NETSTATUS = "shark_status";
    public static final String LONGLINK_SOURCE = "shark_source";
    public static final String LONGLINK_API_TCPRTT = "shark_api_tcprtt";
    public static final String LONGLINK_CONF_TCPRTT = "shark_conf_tcprtt";

    public static final String SHORTLINK_NETSTATUS = "http_status";
    public static final String SHORTLINK_SOURCE = "http_source";
    public static final String SHORTLINK_IMG_TCPRTT = "http_img_ttfb";
    public static final String SHORTLINK_FILE_TCPRTT = "http_file_ttfb";
    // dolphin 2.0 指标
    public static final String LONGLINK_NETSTATUS_V2 = "shark_status_v2";
    public static final String LONGLINK_SOURCE_V2 = "shark_source_v2";
    public static final String SHORTLINK_NETSTATUS_V2 = "http_status_v2";
    public static final String SHORTLINK_SOURCE_V2 = "http_source_v2";

    /**
     * Guards the stored link results across update, merge, clear and updateMetricx.
     */
    public static final Object NET_DATA_LOCK;

    /**
     * Ranks statuses from UNKNOWN 0 to OFFLINE 4, where a higher rank means worse quality and wins
     * the merge. For example, long-link GOOD (1) against short-link BAD (3) yields BAD.
     */
    public static final Map<NetMonitorStatus, Integer> QUALITY_PRIORITY_MAP;

    static {
        Paladin.record(-1073337819977232167L);
        NET_DATA_LOCK = new Object();
        QUALITY_PRIORITY_MAP = new HashMap<>();
        QUALITY_PRIORITY_MAP.put(NetMonitorStatus.UNKNOWN, 0);
        QUALITY_PRIORITY_MAP.put(NetMonitorStatus.GOOD, 1);
        QUALITY_PRIORITY_MAP.put(NetMonitorStatus.MODERATE, 2);
        QUALITY_PRIORITY_MAP.put(NetMonitorStatus.BAD, 3);
        QUALITY_PRIORITY_MAP.put(NetMonitorStatus.OFFLINE, 4);
    }

    /**
     * Double-checked locking on the volatile instance. The unsynchronized check avoids locking
     * once the instance exists, and the second check inside the class lock stops two threads from
     * both creating one.
     */
    public static NetDataCalculator getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NetDataCalculator.changeQuickRedirect;
        // If PatchProxy reports support for this call, the call goes to PatchProxy.accessDispatch
        // and its result is returned instead of running the body. The same guard opens each
        // patched method in these files.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d4af27541c3c38f63708e183827d6ee8",
                6917529027641081856L)) {
            return (NetDataCalculator) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d4af27541c3c38f63708e183827d6ee8");
        }
        if (instance == null) {
            synchronized (NetDataCalculator.class) {
                if (instance == null) {
                    instance = new NetDataCalculator();
                }
            }
        }
        return instance;
    }

    /**
     * Stores one new result, re-merges and returns the shared outputData. Input that is none of
     * the three handled types only re-reports the current output through updateMetricx.
     */
    public OutputNetStatusData update(BaseNetStatusData data) {
        Object[] args = {data};
        ChangeQuickRedirect changeQuickRedirect = NetDataCalculator.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "523030954a0f231e86c47bb84d4c9f53",
                6917529027641081856L)) {
            return (OutputNetStatusData) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "523030954a0f231e86c47bb84d4c9f53");
        }
        if (data instanceof OutputNetStatusData) {
            outputData = (OutputNetStatusData) data;
            if (NetMonitorConfig.instance().enableDolphin2()) {
                outputData.netStatusV2 = data.netStatusV2;
                outputData.sourceV2 = data.sourceV2;
            }
            // Source 8 drops both stored link results, so the next merge sees only the link that
            // reports next. clear takes NET_DATA_LOCK itself, before update takes it below.
            if (outputData.getSource() == 8) {
                clear();
                NetMonitorLog.dolphin("网络类型发生变更，清空长连和短连网络质量");
            }
        }

        synchronized (NET_DATA_LOCK) {
            if (data instanceof LongLinkNetStatusData) {
                // Missing previous data counts as UNKNOWN, so a first UNKNOWN result logs no
                // change while any other first status does.
                NetMonitorStatus lastNetStatus = lastLongLinkData != null ? lastLongLinkData.getNetStatus() : NetMonitorStatus.UNKNOWN;
                if (data.getNetStatus() != lastNetStatus) {
                    // 长连网络质量变更
                    NetMonitorLog.dolphin("长连网络质量变更, " + lastNetStatus + " ==> " + data.getNetStatus() + ", source = " + data.getSource());
                }
                lastLongLinkData = (LongLinkNetStatusData) data;
                // The stored time is the result's own update time, not when it arrived, so a
                // result delivered late can already be stale in merge.
                lastLongLinkDataUpdateTime = data.getUpdateTime();
                merge(MERGE_BY_LONGLINK);
            }

            if (data instanceof ShortLinkNetStatusData) {
                NetMonitorStatus lastNetStatus = lastShortLinkData != null ? lastShortLinkData.getNetStatus() : NetMonitorStatus.UNKNOWN;
                if (data.getNetStatus() != lastNetStatus) {
                    // 短连网络质量变更
                    NetMonitorLog.dolphin("短连网络质量变更, " + lastNetStatus + " ==> " + data.getNetStatus() + ", source = " + data.getSource());
                }
                lastShortLinkData = (ShortLinkNetStatusData) data;
                lastShortLinkDataUpdateTime = data.getUpdateTime();
                merge(MERGE_BY_SHORTLINK);
            }

            // 确保长短连数据更新后再上报metricx
            updateMetricx();
        }

        return outputData;
    }

    /**
     * Copies the triggering link's fields into outputData, then chooses netStatus and source. With
     * now at 100000, long GOOD at 50000 and short BAD at 30000, the short result is 70000 old and
     * stale, so long GOOD wins. If both are fresh the worse status wins, and if long is missing or
     * stale short wins. The other link's fields stay as last written.
     */
    private void merge(int from) {
        Object[] args = {new Integer(from)};
        ChangeQuickRedirect changeQuickRedirect = NetDataCalculator.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8585c36ac8016a18542b2f68b6340bd0",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8585c36ac8016a18542b2f68b6340bd0");
            return;
        }
        if (outputData == null) {
            return;
        }

        if (from == MERGE_BY_LONGLINK) {
            if (lastLongLinkData != null) {
                // With dolphin 2.0 on, the V2 status, source and timing follow whichever link
                // merged last. The V2 status key is skipped when that status is null, so getType
                // is never called on it.
                if (NetMonitorConfig.instance().enableDolphin2()) {
                    outputData.netStatusV2 = lastLongLinkData.getNetStatusV2();
                    outputData.sourceV2 = lastLongLinkData.getSourceV2();
                    outputData.tcpRTT2 = lastLongLinkData.tcpRTT2;
                    if (lastLongLinkData.getNetStatusV2() != null) {
                        outputData.extra.put(LONGLINK_NETSTATUS_V2, lastLongLinkData.getNetStatusV2().getType());
                    }
                    outputData.extra.put(LONGLINK_SOURCE_V2, lastLongLinkData.getSourceV2());
                }
                // time always tracks the most recently merged link, whichever link then decides
                // netStatus.
                outputData.time = lastLongLinkData.getUpdateTime();
                outputData.tcpRTT = lastLongLinkData.getTcpRTT();
                outputData.apiTcpRTT = lastLongLinkData.apiTcpRTT;
                outputData.confTcpRTT = lastLongLinkData.confTcpRTT;
                outputData.httpRTT = lastLongLinkData.getHttpRTT();
                outputData.downStreamThroughput = lastLongLinkData.getDownStreamThroughput();
                outputData.extra.put(LONGLINK_NETSTATUS, lastLongLinkData.getNetStatus().getType());
                outputData.extra.put(LONGLINK_SOURCE, lastLongLinkData.getSource());
                outputData.extra.put(LONGLINK_API_TCPRTT, lastLongLinkData.apiTcpRTT);
                outputData.extra.put(LONGLINK_CONF_TCPRTT, lastLongLinkData.confTcpRTT);
            }
        }

        if (from == MERGE_BY_SHORTLINK) {
            if (lastShortLinkData != null) {
                if (NetMonitorConfig.instance().enableDolphin2()) {
                    outputData.netStatusV2 = lastShortLinkData.getNetStatusV2();
                    outputData.sourceV2 = lastShortLinkData.getSourceV2();
                    outputData.ttfb2 = lastShortLinkData.ttfb2;
                    if (lastShortLinkData.getNetStatusV2() != null) {
                        outputData.extra.put(SHORTLINK_NETSTATUS_V2, lastShortLinkData.getNetStatusV2().getType());
                    }
                    outputData.extra.put(SHORTLINK_SOURCE_V2, lastShortLinkData.getSourceV2());
                }
                outputData.time = lastShortLinkData.getUpdateTime();
                outputData.ttfb = lastShortLinkData.getTtfb();
                outputData.imgTTFB = lastShortLinkData.imgTTFB;
                outputData.fileTTFB = lastShortLinkData.fileTTFB;
                outputData.extra.put(SHORTLINK_NETSTATUS, lastShortLinkData.getNetStatus().getType());
                outputData.extra.put(SHORTLINK_SOURCE, lastShortLinkData.getSource());
                outputData.extra.put(SHORTLINK_IMG_TCPRTT, lastShortLinkData.imgTTFB);
                outputData.extra.put(SHORTLINK_FILE_TCPRTT, lastShortLinkData.fileTTFB);
            }
        }

        // The outer condition is false only when short-link data exists and long-link data is
        // missing or stale; that case falls through to the short-link result at the end.
        long currentTime = NetMonitorUtil.timestamp();
        if ((lastLongLinkData != null && currentTime - lastLongLinkDataUpdateTime <= MAX_EFFECTIVE_DURATION)
                || lastShortLinkData == null) {
            // The long link decides when short-link data is absent or stale, even if the long-link
            // result is itself stale.
            if ((lastShortLinkData == null || currentTime - lastShortLinkDataUpdateTime > MAX_EFFECTIVE_DURATION)
                    && lastLongLinkData != null) {
                // 短连网络质量过久，以长连测评数据为准
                outputData.netStatus = lastLongLinkData.getNetStatus();
                outputData.source = lastLongLinkData.getSource();
                return;
            }

            // Both links empty, as right after clear: netStatus and source keep their previous
            // values.
            if (lastLongLinkData == null || lastShortLinkData == null) {
                // 没有任何数据
                return;
            }

            int longLinkQualityPriority = QUALITY_PRIORITY_MAP.get(lastLongLinkData.getNetStatus());
            int shortLinkQualityPriority = QUALITY_PRIORITY_MAP.get(lastShortLinkData.getNetStatus());
            // Both links fresh: the higher rank, meaning worse quality, wins. On a tie the link
            // that triggered this merge wins, so equal ranks keep the newest source.
            if (longLinkQualityPriority > shortLinkQualityPriority
                    || (longLinkQualityPriority == shortLinkQualityPriority && from == MERGE_BY_LONGLINK)) {
                outputData.netStatus = lastLongLinkData.getNetStatus();
                outputData.source = lastLongLinkData.getSource();
                return;
            }
        }

        // 长连数据缺失或过久，或短连质量更差时，以短连数据为准
        outputData.netStatus = lastShortLinkData.getNetStatus();
        outputData.source = lastShortLinkData.getSource();
    }

    /**
     * Resets both stored results and their times to 0. outputData keeps its fields until the next
     * merge overwrites them.
     */
    private void clear() {
        synchronized (NET_DATA_LOCK) {
            lastLongLinkData = null;
            lastShortLinkData = null;
            lastLongLinkDataUpdateTime = 0;
            lastShortLinkDataUpdateTime = 0;
        }
    }

    /**
     * Builds an ordered map from the current outputData, hands it to f.a and logs it at debug
     * level. extra is copied into a new HashMap, so later puts by merge into outputData.extra do
     * not reach the map already passed on.
     */
    private void updateMetricx() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NetDataCalculator.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1977f34d7596a40ce9b57d2d733ab6a2",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1977f34d7596a40ce9b57d2d733ab6a2");
            return;
        }
        Map<String, Object> metricMap = new LinkedHashMap<>();
        metricMap.put("netStatus", outputData.getNetStatus().getType());
        // V2 keys appear only with dolphin 2.0 on. netStatusV2 is omitted when null, while
        // sourceV2 and both V2 timings are always put.
        if (NetMonitorConfig.instance().enableDolphin2()) {
            if (outputData.netStatusV2 != null) {
                metricMap.put("netStatusV2", outputData.netStatusV2.getType());
            }
            metricMap.put("sourceV2", outputData.sourceV2);
            metricMap.put("tcpRttV2", outputData.tcpRTT2);
            metricMap.put("ttfbV2", outputData.ttfb2);
        }
        metricMap.put("netStatusUptTime", outputData.getUpdateTime());
        metricMap.put("tcpRtt", outputData.getTcpRTT());
        metricMap.put("httpRtt", outputData.getHttpRTT());
        metricMap.put("throughPut", outputData.getDownStreamThroughput());
        metricMap.put("ttfb", outputData.getTtfb());
        metricMap.put("extra", new HashMap<>(outputData.getExtra()));
        f.a(metricMap);
        Log.d(TAG, "质量评估埋点, map = " + metricMap);
    }
}
