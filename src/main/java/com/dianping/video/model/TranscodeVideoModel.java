package com.dianping.video.model;

import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroup;
import com.dianping.video.videofilter.transcoder.format.MediaFormatStrategy;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parameters and results of one transcode job: the source and target, the clip and crop, the
 * audio handling, the encoder choices, and fields the engine writes back (output size, feedback).
 */
public class TranscodeVideoModel {

    // 源视频/目标视频
    public String originVideoPath;
    public String targetVideoPath;
    public String targetVideoCoverPath;
    public boolean readCoverFromGpu;
    public boolean needProcessVideo = true;
    public boolean isOnlyCompress;
    public boolean isReverseVideo;

    // 尺寸与方向；小于0时从视频元数据读取
    public int rotationDegree = -1;
    public int originVideoWidth;
    public int originVideoHeight;
    public int outputVideoWidth;
    public int outputVideoHeight;
    public int originVideoBitrate;
    public int targetVideoBitrate;
    public int minVideoBitrate;

    // 裁剪：时间以微秒为单位，负值表示不裁剪
    public long clipVideoStart = -1;
    public long clipVideoEnd = -1;
    public boolean clipVideoExactly;
    public boolean clipSize;
    public float leftMargin;
    public float topMargin;
    public float rightMargin;
    public float bottomMargin;
    public boolean isSquare;
    public boolean isW3H4;
    public boolean isW4H3;

    public double longitude = Double.MAX_VALUE;
    public double latitude = Double.MAX_VALUE;

    public MediaFormatStrategy formatStrategy;
    public GPUImageFilterGroup gpuImageFilterGroup;
    public RenderStrategyModel renderStrategyMode;
    public ArrayList<ArrayList<RenderFilterInfo>> renderFilterInfos;
    public ArrayList<SectionFilterData> sectionFilterDatas = new ArrayList<>();
    public boolean stickerKeeping;

    // 音频
    public boolean needProcessAudio;
    public int mixType;
    public String originAudioPath;
    public String originAudioPcmPath;
    public String originAudioPcmCachePath;
    public String originAudioAacPath;
    public boolean isOriginAudioTemporary;
    public float bgmVolume = 1.0f;
    public float originVideoVolume = 1.0f;

    // 编码器
    public boolean disableTranscodedByHardWare;
    public boolean isEncoderByHevc;
    public boolean isEncoderProfileHigh;
    public double highProfileBitrateRatio;
    public String videoEncoderName;
    public String videoDecoderName;
    public boolean isInsertIFrame;
    public long iFrameInternal;

    public boolean needCollectVideoInfo;
    public HashMap<String, String> videoInfos;

    // 运行状态
    public volatile boolean interruptProcessing;
    public boolean retryTranscode;
    public TranscodeFeedbackResult feedbackResult = new TranscodeFeedbackResult();

    @Override
    public String toString() {
        return "TranscodeVideoModel{originVideoPath=" + originVideoPath + ", targetVideoPath=" + targetVideoPath
                + ", rotationDegree=" + rotationDegree + ", clipVideoStart=" + clipVideoStart + ", clipVideoEnd=" + clipVideoEnd
                + ", clipSize=" + clipSize + ", isSquare=" + isSquare + ", needProcessAudio=" + needProcessAudio
                + ", mixType=" + mixType + ", originAudioPath=" + originAudioPath + ", isOnlyCompress=" + isOnlyCompress
                + ", isEncoderByHevc=" + isEncoderByHevc + ", isEncoderProfileHigh=" + isEncoderProfileHigh
                + ", targetVideoBitrate=" + targetVideoBitrate + ", minVideoBitrate=" + minVideoBitrate + "}";
    }
}
