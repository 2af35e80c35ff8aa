/*
 * Turns a VideoReportItem into a map of ten short keys and writes it to a statistics channel as
 * one system-check event. report rejects a null item, buildParam copies each field through its
 * getter, and reportStatistics refuses a null or empty map before writing. An exception thrown
 * while building or sending is printed and logged, never passed back to the caller.
 */
package com.dianping.video.monitor.reporter;

import com.dianping.video.log.CodeLogProxy;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 监控服务默认上报类
 */
public class VideoProcessReporterImpl implements IVideoProcessReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("7e95c58db5eda2387f7fcfe365d7bf91");
    }

    @Override
    public void report(final VideoReportItem data) {
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // body below is skipped; the other methods here follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5c841673e44281ec2ff52dfdd3b353fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5c841673e44281ec2ff52dfdd3b353fd");
            return;
        }
        try {
            // VideoReporterService already drops null items, so this log line is reached only by
            // direct callers.
            if (data == null) {
                CodeLogProxy.getInstance().e(VideoProcessReporterImpl.class, "report date failure : reportdate == null");
                return;
            }
            // A null eventCode makes buildParam throw at getCode, which lands in the catch below,
            // so nothing is sent for that item.
            Map<String, Object> p = buildParam(data);
            reportStatistics(p);
        } catch (Exception e) {
            // Swallowing the exception keeps a reporting failure from breaking the video
            // processing that called report.
            e.printStackTrace();
            CodeLogProxy.getInstance().e(VideoProcessReporterImpl.class, "report date failure : " + e.getMessage());
        }
    }

    private Map<String, Object> buildParam(final VideoReportItem reportItem) {
        if (PatchProxy.isSupport(new Object[]{reportItem}, this, changeQuickRedirect, false, "d05e67ea36b1a30202741e08a2cb4a31", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{reportItem}, this, changeQuickRedirect, false, "d05e67ea36b1a30202741e08a2cb4a31");
        }
        // The map is filled in an anonymous HashMap subclass's initializer; each key is a short
        // code for one field, e.g. "tid" for the task id.
        return new HashMap<String, Object>() {{
            put("tid", reportItem.getTaskId());
            put("ts", reportItem.getTimestamp());
            put("et", reportItem.getEventType());
            put("ec", reportItem.getEventCode().getCode());
            put("ovd", reportItem.getOriginVideoDuration());
            put("tvd", reportItem.getTargetVideoDuration());
            put("tct", reportItem.getTimeClipType());
            put("sct", reportItem.getSizeClipType());
            put("apt", reportItem.getAudioProcessType());
            put("wmt", reportItem.getWaterMaskType());
        }};
    }

    /**
     * 通过统计通道将数据上报出去
     */
    public static void reportStatistics(Map<String, Object> param) {
        if (PatchProxy.isSupport(new Object[]{param}, null, changeQuickRedirect, true, "546437161b69b4467fb3b7e6a7275290", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param}, null, changeQuickRedirect, true, "546437161b69b4467fb3b7e6a7275290");
            return;
        }
        // buildParam always puts ten entries, so this check only matters when this public method
        // is called directly.
        if (param == null || param.isEmpty()) {
            CodeLogProxy.getInstance().e(VideoProcessReporterImpl.class, "report date failure : param == null || param.isEmpty");
            return;
        }
        // Sends the map under the fixed event id on the named channel.
        Statistics.getChannel("dianping_nova").writeSystemCheck("", "b_dianping_nova_video_transcode_sc", param);
    }

}
