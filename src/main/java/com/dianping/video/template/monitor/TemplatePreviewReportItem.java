/*
 * Gathers the metrics of one template video preview: output size, duration, material counts,
 * device traits, and playback counters for freezes, seeks and loops. readTemplateData fills the
 * template and device part from a TemplateModel. videoFreeze, videoSeek and videoLoop add to
 * counts and total durations during playback. clear resets only those playback counters, so the
 * same item can be reused. getReportParams flattens every field into a map under short keys.
 */
package com.dianping.video.template.monitor;

import android.content.Context;
import android.os.Build;

import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;
import com.dianping.video.util.VideoUtils;

import java.util.HashMap;
import java.util.Map;

public class TemplatePreviewReportItem {
    /**
     * Values for videoType; setVideoInfo gives special handling only to MODEL_TYPE_TEMPLATE_VIDEO.
     */
    public static final int MODEL_TYPE_APP_CAMERA_VIDEO = 0;
    public static final int MODEL_TYPE_SINGLE_SEG_VIDEO = 1;
    public static final int MODEL_TYPE_MULTI_SEG_VIDEO = 2;
    public static final int MODEL_TYPE_TEMPLATE_VIDEO = 3;

    /**
     * Stays "-1" unless setVideoInfo is called with the template video type.
     */
    public String templateId = "-1"; // 模板id
    public int outputWidth; // 输出的width
    public int outputHeight; // 输出的height
    public long videoDuration; // 视频时长
    public int videoSize; // 视频数量
    public int imageSize; // 图片数量
    public int videoType; // 视频类型
    public int eventCode; // 事件代码
    public long firstFrameLoadTime; // 首帧加载时间
    public int videoFreezeTimes; // 总卡顿次数
    public long videoFreezeTime; // 总卡顿时间
    public int runTime; // 播放器的总播放时长
    public int seekTimes; // 总 seekTo 次数
    public long seekTime; // seekTo 总耗时
    public int loopTimes; // loop 总次数
    public long loopTime; // loop 总耗时
    public String cid;

    public int deviceLevel;

    public String hardware;
    public String hdrType;

    public String errorMsg;

    /**
     * 软解码时
     * 是否解码
     * 错误码
     * 错误信息
     */
    public boolean softDecode;
    public int softErrorCode;
    public String softErrorMsg;

    /**
     * Build.HARDWARE is read once here, so every report built from this item carries the same
     * hardware string.
     */
    public TemplatePreviewReportItem(){
        hardware = Build.HARDWARE;
    }

    /**
     * 报表中的维度：表示哪个类型的视频
     */
    public void setVideoInfo(String templateId, int videoType, String cid) {
        this.videoType = videoType;
        //自定义模板
        if (videoType == TemplatePreviewReportItem.MODEL_TYPE_TEMPLATE_VIDEO) {
            // For any other type the passed id is ignored and the field keeps its earlier value,
            // which is "-1" on a fresh item.
            this.templateId = templateId;
        }
        this.cid = cid;
    }

    public void readTemplateData(TemplateModel templateModel, Context context) {
        //宽高
        outputWidth = templateModel.getCanvasWidth();
        outputHeight = templateModel.getCanvasHeight();
        //时长
        videoDuration = templateModel.getDuration();
        deviceLevel = VideoUtils.getDeviceLevel(context);
        hdrType = VideoUtils.getPhoneHDRType(context);
        //先统计主视频轨道的所有素材数量
        videoSize = 0;
        imageSize = 0;
        for (VideoTrackSegment seg: templateModel.getVideoTrackSegments()) {
            if (seg.isPhoto()) {
                imageSize++;
            } else {
                videoSize++;
            }
        }
        //然后统计overlay中的所有素材数量
        for (VideoTrackSegment seg: templateModel.getVideoOverlayTrackSegments()) {
            if (seg.isPhoto()) {
                imageSize++;
            } else {
                videoSize++;
            }
        }
    }

    /**
     * Only playback counters are reset; template data, device info, eventCode, videoType and the
     * error and soft-decode fields keep their values.
     */
    public void clear() {
        firstFrameLoadTime = 0;

        seekTimes = 0;
        seekTime = 0;

        videoFreezeTimes = 0;
        videoFreezeTime = 0;

        loopTime = 0;
        loopTimes = 0;

        runTime = 0;
    }

    /**
     * Each call adds one occurrence plus its duration, so the average freeze is videoFreezeTime /
     * videoFreezeTimes.
     */
    public void videoFreeze(long duration) {
        videoFreezeTimes++;
        videoFreezeTime += duration;
    }

    public void videoSeek(long duration) {
        seekTime += duration;
        seekTimes++;
    }

    public void videoLoop(long duration) {
        loopTime += duration;
        loopTimes++;
    }

    public Map<String, Object> getReportParams() {
        // A new map is built on every call. Null fields such as cid or errorMsg are still put,
        // since HashMap accepts null values, and primitive fields are boxed.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tid", templateId);
        paramsMap.put("ow", outputWidth);
        paramsMap.put("oh", outputHeight);
        paramsMap.put("vd", videoDuration);
        paramsMap.put("vids", videoSize);
        paramsMap.put("imgs", imageSize);
        paramsMap.put("vt", videoType);
        paramsMap.put("sc", eventCode);
        paramsMap.put("fft", firstFrameLoadTime);
        paramsMap.put("vfts", videoFreezeTimes);
        paramsMap.put("vft", videoFreezeTime);
        paramsMap.put("wt", runTime);
        paramsMap.put("sts", seekTimes);
        paramsMap.put("st", seekTime);
        paramsMap.put("lts", loopTimes);
        paramsMap.put("lt", loopTime);
        paramsMap.put("cid", cid);
        paramsMap.put("level", deviceLevel);
        paramsMap.put("hardware", hardware);
        paramsMap.put("hdrType", hdrType);
        paramsMap.put("errorMsg", errorMsg);
        paramsMap.put("softDecode", softDecode);
        paramsMap.put("softErrorCode", softErrorCode);
        paramsMap.put("softErrorMsg", softErrorMsg);
        return paramsMap;
    }
}
