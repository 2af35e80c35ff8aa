/*
 * Base for strategies that decide encoder output formats when transcoding. The audio side is built
 * here as AAC LC at 128 kbps, with sample rate and channel count copied from a source format,
 * taken from explicit values, or forced to mono. Subclasses supply video formats through the two
 * abstract createVideoOutputFormat methods, and the bitrate can then be adjusted with
 * updateVideoBitrate or setTargetVideoBitrate. audioPass, keepBitrate and minBitrate are public
 * mutable fields read by these methods, so they must be set before the calls they affect.
 */
package com.dianping.video.videofilter.transcoder.format;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

/**
 * MediaFormat创建策略，视频大小和码率主要靠这个
 */
@SuppressWarnings("WeakerAccess")
public abstract class MediaFormatStrategy {
    /**
     * TAG
     */
    public static final String TAG = "MediaFormatStrategy";

    /**
     * 是否保持视频码率
     */
    public boolean keepBitrate = false;


    /**
     * Defaults to true. While true, createAudioOutputFormat(MediaFormat) returns null, so callers
     * must handle a null audio format.
     */
    public boolean audioPass = true;

    /**
     * 创建音频信息格式
     */
    public MediaFormat createAudioOutputFormat(MediaFormat source) {
        if(audioPass){
            return null;
        }else{
            final MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            // The source format must carry both the sample-rate and the channel-count keys.
            format.setInteger(MediaFormat.KEY_SAMPLE_RATE, source.getInteger(MediaFormat.KEY_SAMPLE_RATE));
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, source.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            format.setInteger(MediaFormat.KEY_BIT_RATE, 128 * 1000);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
            Log.d(TAG, "sampleRate = " + source.getInteger(MediaFormat.KEY_SAMPLE_RATE) + " channelCount = " + source.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            return format;
        }
    }

    /**
     * Ignores audioPass and always returns a new format.
     */
    public MediaFormat createAudioOutputFormat(int sampleRate, int channelCount) {
            final MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 128 * 1000);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
            return format;
    }
    public MediaFormat createAudioOutputFormat(int sampleRate) {
            final MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
            // Channel count is fixed at 1 (mono), whatever the source has.
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 128 * 1000);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
            return format;
    }

    public  void setAudioPass(boolean pass){
        audioPass = pass;
    }

    /**
     * 是否使用原来的视频码率
     */
    public MediaFormatStrategy setBitrateKeeping(final boolean shouldKeep) {
        this.keepBitrate = shouldKeep;
        return this;
    }

    public boolean isKeepingBitrate() {
        return keepBitrate;
    }

    /**
     * 视频码率的最小值
     */
    public int minBitrate;

    public int getMinBitrate() {
        return minBitrate;
    }

    /**
     * The default is 0, which sets no floor in updateVideoBitrate.
     */
    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    /**
     * 更新视频码率为原视频码率的2倍（不低于最小码率），仅在该值小于当前码率或需要保持码率时生效
     * @param outputFormat 生成的视频的format
     * @param sourceBitrate 原视频的码率
     */
    public void updateVideoBitrate(MediaFormat outputFormat, int sourceBitrate) {
        // Example: source 1,000,000 with minimum 500,000 gives 2,000,000. A current 3,584,000 is
        // above that, so it is lowered. A source of 2,000,000 gives 4,000,000, which is applied
        // only when keepBitrate is set.
        int videoBitrate = Math.max(sourceBitrate * 2, getMinBitrate());
        // The bitrate is lowered only when a positive candidate is below the current value. With
        // keepBitrate set, it is written regardless, raising it or writing a non-positive value.
        if ((outputFormat.containsKey(MediaFormat.KEY_BIT_RATE) && videoBitrate > 0 && outputFormat.getInteger(MediaFormat.KEY_BIT_RATE) > videoBitrate) || isKeepingBitrate()) {
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate);
        }
    }

    /**
     * 码率大于0时直接设置为目标码率
     * @param outputFormat 生成的视频的format
     * @param keepBitrate 目标码率
     */
    public void setTargetVideoBitrate(MediaFormat outputFormat, int keepBitrate) {
        // A target of zero or less leaves the format untouched.
        if(keepBitrate > 0){
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, keepBitrate);
        }
    }

    /**
     * Subclasses build the video format from the decoder's input format and a requested bitrate.
     */
    public abstract MediaFormat createVideoOutputFormat(MediaFormat inputFormat, int bitrate);

    public abstract MediaFormat createVideoOutputFormat(int width, int height, int bitrate);
}
