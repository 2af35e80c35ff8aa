/*
 * Mutable record of one video processing event: task id, timestamp, event type and code, source
 * and target durations, and processing flags. Setters return this, so calls chain, e.g. new
 * VideoReportItem().setTaskId(id).setEventType(EVENT_TYPE_START). Defaults are an empty task id,
 * no time clip, normal size, no audio processing and no watermark, while eventCode starts null.
 * VideoProcessReporterImpl reads every field through its getter, and VideoReporterService calls
 * refreshTime before each report.
 */
package com.dianping.video.monitor.reporter;

import com.dianping.video.monitor.ITaskState;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 上报的数据对象VideoReportItem
 */
public class VideoReportItem {

    static {
        b.a("5000b3839dd56dfdea069c1ac994ecf0");
    }

    /**
     * 埋点事件：任务开始
     */
    public static final int EVENT_TYPE_START = 100;
    /**
     * 埋点事件：检查源视频
     */
    public static final int EVENT_TYPE_CHECK_ORIGIN_FILE = 200;
    /**
     * 埋点事件：检查背景音乐文件
     */
    public static final int EVENT_TYPE_CHECK_BGM_FILE = 300;
    /**
     * 埋点事件：背景音乐解码开始
     */
    public static final int EVENT_TYPE_START_DECODE_BGM = 400;
    /**
     * 埋点事件：背景音乐解码结束
     */
    public static final int EVENT_TYPE_DECODE_BGM_FINISH = 500;
    /**
     * 埋点事件：创建目标文件
     */
    public static final int EVENT_TYPE_CREATE_TARGET_FILE = 600;
    /**
     * 埋点事件：处理视频
     */
    public static final int EVENT_TYPE_START_TRANSCODE = 700;
    /**
     * 埋点事件：完成视频处理
     */
    public static final int EVENT_TYPE_TRANSCODE_FINISH = 800;

    /**
     * 源视频不需要剪切
     */
    public static final int TIME_CLIP_NO = 0;
    /**
     * 源视频需要剪切
     */
    public static final int TIME_CLIP_NEED = 1;

    /**
     * 正常录制，无需剪辑
     */
    public static final int SIZE_CLIP_NOMAL = 0;
    /**
     * 剪切宽高比3：4或4：3的视频
     */
    public static final int SIZE_CLIP_34_OR_43 = 1;
    /**
     * 剪切成宽高比为1：1的视频
     */
    public static final int SIZE_CLIP_1_1 = 2;
    /**
     * 剪辑为其他比例
     */
    public static final int SIZE_CLIP_OTHER = 3;

    /**
     * 源视频不需要添加水印
     */
    public static final int WATER_MASK_NO = 0;
    /**
     * 源视频需要添加水印
     */
    public static final int WATER_MASK_NEED = 1;

    /**
     * Passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 唯一任务标识
     */
    public String taskId = "";
    /**
     * 时间戳（毫秒）
     */
    public long timestamp;
    /**
     * 埋点事件类型（使用EVENT_TYPE_开头的常量）
     */
    public int eventType;
    /**
     * 与埋点事件类型匹配的code码
     */
    public ITaskState eventCode;
    /**
     * 源视频文件时长
     */
    public long originVideoDuration;
    /**
     * 目标视频文件时长
     */
    public long targetVideoDuration;

    /**
     * 是否进行了时间剪切（MP4 🔪）（使用TIME_CLIP_开头的常量）
     */
    public int timeClipType = TIME_CLIP_NO;
    /**
     * 是否进行了宽高比剪切（使用SIZE_CLIP_开头的常量）
     */
    public int sizeClipType = SIZE_CLIP_NOMAL;
    /**
     * 是否进行了音频处理
     */
    public int audioProcessType = 0;
    /**
     * 是否添加了水印（使用WATER_MASK_开头的常量）
     */
    public int waterMaskType = WATER_MASK_NO;

    /**getTaskId
     */
    public String getTaskId() {
        // Reported under "tid"; empty until setTaskId is called.
        return taskId;
    }

    public VideoReportItem setTaskId(String taskId) {
        // No check is made, so a null or empty id is stored as given.
        this.taskId = taskId;
        return this;
    }

    /**getTimestamp
     */
    public long getTimestamp() {
        // Reported under "ts"; after VideoReporterService.report it holds the time of that call in
        // milliseconds.
        return timestamp;
    }

    /**
     * 设置时间戳
     */
    public VideoReportItem setTimestamp(long timestamp) {
        // When PatchProxy reports support, the dispatched result is returned and the assignment
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "708333f08f4bcf33ba3019edb1783676", 4611686018427387904L)) {
            return (VideoReportItem) PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "708333f08f4bcf33ba3019edb1783676");
        }
        // A value set here is overwritten by refreshTime once the item passes through
        // VideoReporterService.report.
        this.timestamp = timestamp;
        return this;
    }

    /**getEventType
     */
    public int getEventType() {
        // Reported under "et"; meant to be one of the EVENT_TYPE_ values, 100 to 800 in steps of
        // 100.
        return eventType;
    }

    public VideoReportItem setEventType(int eventType) {
        // Any int is accepted; nothing checks it against the EVENT_TYPE_ constants.
        this.eventType = eventType;
        return this;
    }

    /**getEventCode
     */
    public ITaskState getEventCode() {
        // Reported under "ec" as getCode of this object, so it must be set before reporting or
        // VideoProcessReporterImpl logs a failure instead of sending.
        return eventCode;
    }

    public VideoReportItem setEventCode(ITaskState eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    /**getOriginVideoDuration
     */
    public long getOriginVideoDuration() {
        // Reported under "ovd"; this class fixes no unit.
        return originVideoDuration;
    }

    public VideoReportItem setOriginVideoDuration(long originVideoDuration) {
        // Same PatchProxy dispatch as in setTimestamp.
        if (PatchProxy.isSupport(new Object[]{new Long(originVideoDuration)}, this, changeQuickRedirect, false, "901259999007c27bc522ca6de6d33c6c", 4611686018427387904L)) {
            return (VideoReportItem) PatchProxy.accessDispatch(new Object[]{new Long(originVideoDuration)}, this, changeQuickRedirect, false, "901259999007c27bc522ca6de6d33c6c");
        }
        this.originVideoDuration = originVideoDuration;
        return this;
    }

    /**getTargetVideoDuration
     */
    public long getTargetVideoDuration() {
        // Reported under "tvd".
        return targetVideoDuration;
    }

    public VideoReportItem setTargetVideoDuration(long targetVideoDuration) {
        if (PatchProxy.isSupport(new Object[]{new Long(targetVideoDuration)}, this, changeQuickRedirect, false, "604b7fa0f5afd33a5d354b45ad994c50", 4611686018427387904L)) {
            return (VideoReportItem) PatchProxy.accessDispatch(new Object[]{new Long(targetVideoDuration)}, this, changeQuickRedirect, false, "604b7fa0f5afd33a5d354b45ad994c50");
        }
        this.targetVideoDuration = targetVideoDuration;
        return this;
    }

    /**getTimeClipType
     */
    public int getTimeClipType() {
        // Reported under "tct": TIME_CLIP_NO (0) or TIME_CLIP_NEED (1).
        return timeClipType;
    }

    public VideoReportItem setTimeClipType(int timeClipType) {
        this.timeClipType = timeClipType;
        return this;
    }

    /**getSizeClipType
     */
    public int getSizeClipType() {
        // Reported under "sct", 0 to 3, e.g. a square crop is SIZE_CLIP_1_1, sent as 2.
        return sizeClipType;
    }

    /**
     * 设置剪辑类型
     */
    public VideoReportItem setSizeClipType(int sizeClipType) {
        this.sizeClipType = sizeClipType;
        return this;
    }

    /**getAudioProcessType
     */
    public int getAudioProcessType() {
        // Reported under "apt"; no constants name its values, default 0.
        return audioProcessType;
    }

    public VideoReportItem setAudioProcessType(int audioProcessType) {
        this.audioProcessType = audioProcessType;
        return this;
    }

    /**getWaterMaskType
     */
    public int getWaterMaskType() {
        // Reported under "wmt": WATER_MASK_NO (0) or WATER_MASK_NEED (1).
        return waterMaskType;
    }

    public VideoReportItem setWaterMaskType(int waterMaskType) {
        this.waterMaskType = waterMaskType;
        return this;
    }

    /**
     * 刷新时间
     */
    public VideoReportItem refreshTime() {
        // Same PatchProxy dispatch as in the setters above.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1356774ecc81f1ab82a49d5618a67e1", 4611686018427387904L)) {
            return (VideoReportItem) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1356774ecc81f1ab82a49d5618a67e1");
        }
        // Wall-clock milliseconds, so the reported time is when the report is sent, not when the
        // event happened.
        this.timestamp = System.currentTimeMillis();
        return this;
    }
}
