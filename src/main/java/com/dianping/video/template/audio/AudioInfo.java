/*
 * Holds the per-track state used to mix one audio source into a template timeline, built from
 * either a music segment or a video segment's soundtrack. The constructors copy the id, volume and
 * loop flag from the segment, then probe the file with MediaExtractor to replace the 16-bit, 44100
 * Hz, two-channel defaults with the first audio track's format. Decoded samples are handed in
 * through setOutputData. getAudioData then pulls chunks of at most 2048 shorts, advancing a
 * running timestamp from the start time set by seekTo, and applies any linear volume transform
 * active at that timestamp. refresh, decodeEnd and hasAvailableData tell the caller whether
 * another chunk may be taken.
 */
package com.dianping.video.template.audio;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.dianping.video.template.model.TemplateTrackSegment;
import com.dianping.video.template.model.material.extra.AudioTransformMaterial;
import com.dianping.video.template.model.tracksegment.AudioTrackSegment;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;
import com.dianping.video.template.utils.CompositeUtils;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.util.UnifyCodeLog;
import com.meituan.android.paladin.Paladin;

import java.nio.ShortBuffer;
import java.util.List;

public class AudioInfo {
    public static final String TRANSFORM_FUNC_LINEAR = "linear";
    public static final String TRANSFORM_TYPE_VOLUME = "volume";

    static {
        Paladin.record(-973026523793467522L);
    }

    /** 音频ID **/
    public String audioId;
    /** 音频轨道信息 **/
    public TemplateTrackSegment audioTrackSegment;
    /** 原始数据 16-bit signed integer buffer*/
    public AudioData audioData;

    /** 当前处理完成的数据，存储了原始音频经过速率转换后的数据 **/
    public ShortBuffer outputData;

    /** 原始音频位数 **/
    public int bitWidth = 16;
    /** 原始音频采样率 **/
    public int sampleRate = 44100;
    /** 原始音频通道数量 **/
    public int channelCount = 2;

    /** 原始音频声音大小 **/
    public float volume;

    /**
     * 每个素材都是独立的音频
     * @param audioMaterialInfo 音乐轨道信息
     */
    public AudioInfo(AudioTrackSegment audioMaterialInfo) {
        this.audioTrackSegment = audioMaterialInfo;
        this.audioId = audioMaterialInfo.getSegmentId();
        volume = audioMaterialInfo.getVolume();
        isLoop = audioMaterialInfo.isLoop();
        // Runs last, so the format probe uses the segment that was just stored.
        parseAudio();
    }

    /**
     * @param videoTrackSegment 视频轨道音轨进行处理
     */
    public AudioInfo(VideoTrackSegment videoTrackSegment) {
        this.audioTrackSegment = videoTrackSegment;
        this.audioId = videoTrackSegment.getSegmentId();
        volume = videoTrackSegment.getAudioVolume();
        // A video segment's own soundtrack never loops, unlike music segments, which take the flag
        // from the segment.
        isLoop = false;
        parseAudio();
    }

    /**
     * 重新初始化可用数据
     */
    public void refresh() {
        // Clears only the end-of-decode flag; outputData, startTime and duration are left as they
        // are.
        isDecodeEnd = false;
    }

    public void decodeEnd() {
        isDecodeEnd = true;
    }

    public boolean isDecodeEnd() {
        return isDecodeEnd;
    }

    public boolean isDecodeEnd;

    public boolean isLoop() {
        return isLoop;
    }

    public boolean isLoop;

    public boolean hasAvailableData() {
        if (this.outputData == null) {
            return false;
        }
        // 完结了
        if (this.outputData.limit() == this.outputData.capacity()) {
            // Returns false whenever the limit equals the capacity, before the remaining count is
            // even checked.
            return false;
        }
        // 有能完整使用的buffer
        if (this.outputData.remaining() >= 2048) {
            return true;
        }
        // 解码结束了，且有剩余数据未使用
        if (this.isDecodeEnd && this.outputData.remaining() > 0) {
            return true;
        }
        return false;
    }

    // 获取audioId
    public String getAudioId() {
        return audioId;
    }

    /**
     * Microseconds of audio handed out since the last seekTo, so getAudioPts gives the timestamp
     * just past the last chunk returned.
     */
    public long duration;
    public long startTime;
    public long getAudioPts() {
        return startTime + duration;
    }

    public ShortBuffer getOutputData() {
        return this.outputData;
    }

    public int getBitWidth() {
        return bitWidth;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    // 获取音量
    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getSpeed() {
        // Only music segments carry a speed; a video soundtrack always reports 1.0.
        if (this.audioTrackSegment instanceof AudioTrackSegment) {
            return ((AudioTrackSegment) this.audioTrackSegment).getSpeed();
        } else {
            return 1.0f;
        }
    }

    /**
     * parse audio config
     */
    private void parseAudio() {
        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            CompositeUtils.setPath(extractor, getPath());
            // find audio track
            int trackCount = extractor.getTrackCount();
            // Only the first track whose MIME type starts with audio/ is used. If there is none,
            // or the extractor throws, the field defaults stay in force, and the extractor is
            // released in finally.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("audio/")) {
                    updateConfig(format);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }
    }

    public void updateConfig(MediaFormat format) {
        updateConfig(format, false);
    }

    /**
     * @param format MediaFormat
     */

    public void updateConfig(MediaFormat format, boolean warnOnRateChange) {
        // The log compares the old rate with the new one, so it must run before sampleRate is
        // overwritten; the one-argument form never logs.
        if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)
                && sampleRate != format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                && warnOnRateChange) {
            UnifyCodeLog.i("AudioInfoSampleRate", "error rate = " + sampleRate + " : newSample = " + format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        }

        if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }

        if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }

        //bit-width
        if (format.containsKey("bit-width")) {
            bitWidth = format.getInteger("bit-width");
        }
    }
    /**
     * 获取当前解码帧时间戳在时间轴中的时间戳
     */
    public long getSegmentPts(long pts) {
        // Segment times are in milliseconds and are scaled by 1000 to match the microsecond pts.
        // For example, a target start of 2000 ms, a source start of 500 ms and a pts of 3,000,000
        // give 3,000,000 - 2,000,000 + 500,000 = 1,500,000.
        return pts - audioTrackSegment.getTargetTimeStart() * 1000 + getSourceTimeStart() * 1000;
    }
    /**
     * 目标检索到 时间(这个时候是 真实时间的时间戳)
     *
     * @param currentTimeUs
     */
    public void seekTo(long currentTimeUs) {
        // Restarting the running total at the seek point makes getAudioPts return exactly
        // currentTimeUs until the next chunk is taken.
        this.startTime = currentTimeUs;
        this.duration = 0L;
    }
    /**
     * get wave audio data
     *
     * @return AudioData
     */
    public AudioData getAudioData() {
        // The same AudioData object is returned and overwritten on every call, so a caller must
        // finish with one chunk before asking for the next.
        if (audioData == null) {
            audioData = new AudioData();
        }

        //  原始数据 16-bit signed integer buffer
        this.audioData.data = getAudioBuffer();
        //音量大小
        setVolume(getOriginVolume());
        // Volume was just reset to the segment's base value, so a ramp never compounds across
        // calls. getAudioBuffer has already advanced duration, so the transforms and the timestamp
        // both refer to the point just past this chunk.
        handleTransforms();
        // 时间戳
        this.audioData.presentationTimeUs = getAudioPts();
        this.audioData.volume = volume;

        return this.audioData;
    }
    /**
     * 获取输出的音频BUFFER
     */
    private ShortBuffer getAudioBuffer() {
        // Requires outputData to be non-null. It takes up to 2048 shorts, so 700 remaining gives a
        // 700-short chunk, and advances duration by that many samples at the current rate and
        // channel count.
        int length = Math.min(2048, this.outputData.remaining());
        this.duration += TemplateConstant.sampleCountToDurationUs(length, this.sampleRate, this.channelCount);
        short[] data = new short[length];
        this.outputData.get(data);
        // Copied into a fresh buffer and flipped, so the returned buffer reads from 0 to length on
        // its own, independent of outputData's position.
        ShortBuffer buffer = ShortBuffer.allocate(length);
        buffer.put(data);
        buffer.flip();
        return buffer;
    }
    /**
     * 放回了处理完数据 为了使用下一次
     * @param outputData 处理后的数据
     */
    public void setOutputData(ShortBuffer outputData) {
        this.outputData = outputData;
    }

    /**
     * return the start time of played
     * 该变量即表示源文件中音频的起始点
     */
    public int getSourceTimeStart() {
        if (this.audioTrackSegment instanceof AudioTrackSegment) {
            return ((AudioTrackSegment) this.audioTrackSegment).getSourceTimeStart();
        } else if (this.audioTrackSegment instanceof VideoTrackSegment) {
            return ((VideoTrackSegment) this.audioTrackSegment).getSourceTimeStart();
        } else {
            // Any other segment type has no source offset and yields 0.
            return 0;
        }
    }

    private String getPath() {
        // A segment type other than audio or video yields an empty path.
        String path = "";
        if (this.audioTrackSegment instanceof AudioTrackSegment) {
            path = ((AudioTrackSegment) this.audioTrackSegment).getPath();
        } else if (this.audioTrackSegment instanceof VideoTrackSegment) {
            path = ((VideoTrackSegment) this.audioTrackSegment).getVideoPath();
        }
        return path;
    }
    /**
     * 源音频的音量大小
     */
    public float getOriginVolume() {
        // Defaults to 1.0 for segment types other than audio and video.
        float volume = 1.0f;
        if (this.audioTrackSegment instanceof AudioTrackSegment) {
            volume = ((AudioTrackSegment) this.audioTrackSegment).getVolume();
        } else if (this.audioTrackSegment instanceof VideoTrackSegment) {
            volume = ((VideoTrackSegment) this.audioTrackSegment).getAudioVolume();
        }
        return volume;
    }
    /**
     * 获取音频变换素材
     * @return List<AudioTransformMaterial> 变换列表
     */
    public List<AudioTransformMaterial> getExtraMaterialList() {
        // Only music segments carry transforms; a null return makes handleTransforms do nothing.
        if (this.audioTrackSegment instanceof AudioTrackSegment) {
            return ((AudioTrackSegment) this.audioTrackSegment).getExtraMaterialList();
        }
        return null;
    }

    /**
     * 获取音频在时间轴中的目标开始使用区间,单位毫秒
     */
    public int getTargetTimeStart() {
        return audioTrackSegment.getTargetTimeStart();
    }
    /**
     * 处理转换操作
     */
    private void handleTransforms() {
        List<AudioTransformMaterial> transformMaterials = getExtraMaterialList();
        if (transformMaterials == null) {
            return;
        }
        for (AudioTransformMaterial transformMaterial : transformMaterials) {
            // 特效动画开始时间
            long tryStartUs = (transformMaterial.getTimeStartOffset() + getTargetTimeStart()) * 1000;
            // 未开始或者已经结束
            if (tryStartUs > getAudioPts()
                    || tryStartUs + transformMaterial.getDuration() * 1000 <= getAudioPts()) {
                continue;
            }
            // For example, an offset of 1000 ms, a target start of 2000 ms and a duration of 2000
            // ms give an active window from 3,000,000 to 5,000,000, end excluded. At pts 4,000,000
            // the elapsed time is 1,000,000, so the ratio is 0.5.
            long pastDuration = getAudioPts() - tryStartUs;
            float ratio = (float) pastDuration / (transformMaterial.getDuration() * 1000);
            // Transforms are applied in list order, so when several active ones set the volume,
            // the last one wins.
            handleTransform(transformMaterial, ratio);
        }
    }

    private void handleTransform(AudioTransformMaterial transformMaterial, float ratio) {
        // 先处理音量
        if (TRANSFORM_TYPE_VOLUME.equals(transformMaterial.getTransformType()) && TRANSFORM_FUNC_LINEAR.equals(transformMaterial.getTimingFunc())) {
            // Interpolates linearly: a start of 0.2, an end of 1.0 and a ratio of 0.5 give 0.2 +
            // 0.5 * 0.8 = 0.6. Any other type or timing combination leaves the volume unchanged.
            setVolume(transformMaterial.getStartVolume() + ratio * (transformMaterial.getEndVolume() - transformMaterial.getStartVolume()));
        }
    }
}
