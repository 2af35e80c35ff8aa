/*
 * Produces the mixed PCM audio stream for a template timeline, one chunk per process call. Two
 * segment lists, original sound and attached music, are first pruned of files without an audio
 * track. As audioPts moves, updateDecoder opens a decoder, an AudioInfo and an AudioTrackConverter
 * for each segment whose target window covers it, and tears them down once the window is left.
 * Decoder callbacks route decoded buffers by segment id to the matching converter, and route end
 * or format events to the matching AudioInfo. process steps each active decoder until its
 * AudioInfo has data, then mixAudio combines the chunks, applies volume overrides and advances
 * audioPts; when nothing is active, silence is returned.
 */
package com.dianping.video.template.process;

import android.media.MediaFormat;

import com.dianping.video.model.AudioConfigInfo;
import com.dianping.video.template.audio.AudioData;
import com.dianping.video.template.audio.AudioInfo;
import com.dianping.video.template.audio.AudioTrackConverter;
import com.dianping.video.template.audio.NewAudioMixer;
import com.dianping.video.template.decoder.AudioDecoder;
import com.dianping.video.template.decoder.BaseAudioDecoder;
import com.dianping.video.template.model.tracksegment.AudioTrackSegment;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.util.FlavorCompat;
import com.dianping.video.util.VideoUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the listener of every decoder it creates, so all decoder callbacks arrive
 * here keyed by segment id.
 */
public class AudioProcessor implements BaseAudioDecoder.IAudioDecoderListener {

    public List<AudioTrackSegment> audioTrackSegments;
    public List<AudioTrackSegment> attachAudioTrackSegments;
    /**
     * One map holds decoders for both lists, keyed by segment id, so ids must be distinct across
     * original and attached segments; while a shared id is active, the second segment with it is
     * not created.
     */
    public HashMap<String, BaseAudioDecoder> audioDecoders;
    public HashMap<String, AudioTrackConverter> audioConverters;
    public HashMap<String, AudioInfo> audioInfos;
    public HashMap<String, AudioInfo> attachAudioInfos;
    public List<AudioData> mixData;
    public AudioConfigInfo audioConfig;
    /**
     * Timeline position in microseconds. Segment target times are multiplied by 1000 before they
     * are compared with it, and it advances by the duration of each returned chunk.
     */
    public long audioPts;
    //视频音量值，-1表示没有通过setVolume方法设置过音量
    public float volume = -1;
    public float attachVolume = -1;

    /**
     * The lists are kept by reference, so init's removals change the caller's lists too. Both must
     * be non-null here because init iterates them without a check.
     */
    public AudioProcessor(List<AudioTrackSegment> audioTrackSegments, List<AudioTrackSegment> attachAudioTrackSegments) {
        this.audioTrackSegments = audioTrackSegments;
        this.attachAudioTrackSegments = attachAudioTrackSegments;
        audioDecoders = new HashMap<>();
        audioConverters = new HashMap<>();
        audioInfos = new HashMap<>();
        attachAudioInfos = new HashMap<>();
        mixData = new ArrayList<>();
        audioConfig = new AudioConfigInfo();
        init();
    }

    private void init() {
        //去除原声中没有音轨的片段
        for (int i = 0; i < audioTrackSegments.size(); i++) {
            boolean hasAudioTrack = VideoUtils.hasAudioTrack(TemplateRenderUtils.mContext, audioTrackSegments.get(i).getPath());
            if (!hasAudioTrack) {
                audioTrackSegments.remove(i);
                // Step back so the element shifted into index i is checked next; without this, a
                // segment right after a removed one would be skipped.
                i--;
            }
        }
        //去除外部音乐中没有音轨的片段
        for (int i = 0; i < attachAudioTrackSegments.size(); i++) {
            boolean hasAudioTrack = VideoUtils.hasAudioTrack(TemplateRenderUtils.mContext, attachAudioTrackSegments.get(i).getPath());
            if (!hasAudioTrack) {
                attachAudioTrackSegments.remove(i);
                i--;
            }
        }
    }

    /**
     * Converters receive this object when they are created, so converters already built keep the
     * config they were given, and createAudioDecoder reads enableSoftDecode only when a decoder is
     * opened.
     */
    public void setConfig(AudioConfigInfo audioConfig) {
        this.audioConfig = audioConfig;
    }

    /**
     * 管理音频解码器的创建和销毁
     */
    private void updateDecoder() {
        // 原声
        if (audioTrackSegments != null) {
            for (int i = 0; i < audioTrackSegments.size(); i++) {
                // The active window is half-open: a segment starting at 1000 ms with a 500 ms
                // duration is active for audioPts 1,000,000 through 1,499,999 us.
                AudioTrackSegment audioTrackSegment = audioTrackSegments.get(i);
                // 时间在原声范围内，创建对应解码器
                if (audioTrackSegment.getTargetTimeStart() * 1000 <= audioPts
                        && (audioTrackSegment.getTargetTimeStart() + audioTrackSegment.getTargetTimeDuration()) * 1000 > audioPts) {
                    if (!audioDecoders.containsKey(audioTrackSegment.getSegmentId())) {
                        AudioInfo audioInfo = new AudioInfo(audioTrackSegment);
                        audioInfo.seekTo(audioPts);
                        audioInfos.put(audioTrackSegment.getSegmentId(), audioInfo);
                        BaseAudioDecoder audioDecoder = createAudioDecoder(audioTrackSegment.getPath(), audioTrackSegment.getSegmentId());
                        audioDecoder.setAudioDecoderListener(this);
                        audioDecoder.init();
                        // The AudioInfo is positioned at the timeline pts, while the decoder
                        // starts from the segment's source start; seekTo later moves the decoder
                        // to the mapped source position.
                        audioDecoder.seekTo(audioTrackSegment.getSourceTimeStart() * 1000);
                        audioDecoders.put(audioTrackSegment.getSegmentId(), audioDecoder);
                        AudioTrackConverter converter = new AudioTrackConverter(audioInfo, audioConfig);
                        audioConverters.put(audioTrackSegment.getSegmentId(), converter);
                    }
                } else if (audioDecoders.containsKey(audioTrackSegment.getSegmentId())) {
                    // Leaving the window removes all three entries and releases the decoder; if
                    // the timeline re-enters the window, a fresh set is built.
                    audioInfos.remove(audioTrackSegment.getSegmentId());
                    audioConverters.remove(audioTrackSegment.getSegmentId());
                    BaseAudioDecoder toBeReleasedDecoder = audioDecoders.remove(audioTrackSegment.getSegmentId());
                    if (toBeReleasedDecoder != null) {
                        toBeReleasedDecoder.release();
                    }
                }
            }
        }
        // 外部
        if (attachAudioTrackSegments != null) {
            for (int i = 0; i < attachAudioTrackSegments.size(); i++) {
                AudioTrackSegment audioTrackSegment = attachAudioTrackSegments.get(i);
                if (audioTrackSegment.getTargetTimeStart() * 1000 <= audioPts
                        && (audioTrackSegment.getTargetTimeStart() + audioTrackSegment.getTargetTimeDuration()) * 1000 > audioPts) {
                    // Built the same way as for original sound, but the AudioInfo goes into
                    // attachAudioInfos, so mixAudio applies attachVolume to its chunks.
                    if (!audioDecoders.containsKey(audioTrackSegment.getSegmentId())) {
                        AudioInfo audioInfo = new AudioInfo(audioTrackSegment);
                        audioInfo.seekTo(audioPts);
                        attachAudioInfos.put(audioTrackSegment.getSegmentId(), audioInfo);
                        BaseAudioDecoder audioDecoder = createAudioDecoder(audioTrackSegment.getPath(), audioTrackSegment.getSegmentId());
                        audioDecoder.setAudioDecoderListener(this);
                        audioDecoder.init();
                        audioDecoder.seekTo(audioTrackSegment.getSourceTimeStart() * 1000);
                        audioDecoders.put(audioTrackSegment.getSegmentId(), audioDecoder);
                        AudioTrackConverter converter = new AudioTrackConverter(audioInfo, audioConfig);
                        audioConverters.put(audioTrackSegment.getSegmentId(), converter);
                    }
                } else if (audioDecoders.containsKey(audioTrackSegment.getSegmentId())) {
                    attachAudioInfos.remove(audioTrackSegment.getSegmentId());
                    audioConverters.remove(audioTrackSegment.getSegmentId());
                    BaseAudioDecoder toBeReleasedDecoder = audioDecoders.remove(audioTrackSegment.getSegmentId());
                    if (toBeReleasedDecoder != null) {
                        toBeReleasedDecoder.release();
                    }
                }
            }
        }
    }

    /**
     * Sets the position first so that updateDecoder builds and releases decoders for the new pts.
     * It then re-seeks every active decoder to the source position its AudioInfo maps from that
     * pts, and refreshes the AudioInfo state.
     */
    public void seekTo(long pts) {
        this.audioPts = pts;
        // 重建、释放解码器
        updateDecoder();
        // 原声
        for (AudioInfo audioInfo : audioInfos.values()) {
            BaseAudioDecoder audioDecoder = audioDecoders.get(audioInfo.getAudioId());
            if (audioDecoder != null) {
                audioDecoder.seekTo(audioInfo.getSegmentPts(this.audioPts));
            }
            audioInfo.seekTo(this.audioPts);
            // 刷新当前状态
            audioInfo.refresh();
        }

        for (AudioInfo audioInfo : attachAudioInfos.values()) {
            BaseAudioDecoder audioDecoder = audioDecoders.get(audioInfo.getAudioId());
            if (audioDecoder != null) {
                audioDecoder.seekTo(audioInfo.getSegmentPts(this.audioPts));
            }
            audioInfo.seekTo(this.audioPts);
            // 刷新当前状态
            audioInfo.refresh();
        }
    }

    public AudioData process() {
        updateDecoder();

        // With no segment active at audioPts, no decoding happens, and a silent chunk keeps the
        // timeline moving.
        if (audioInfos.isEmpty() && attachAudioInfos.isEmpty()) {
            return createEmptyAudio();
        }

        for (AudioInfo audioInfo : audioInfos.values()) {
            BaseAudioDecoder decoder = audioDecoders.get(audioInfo.getAudioId());
            if (decoder == null) {
                continue;
            }
            // Decoding is pulled on demand: stepPipeline repeats until the AudioInfo reports data
            // or decode end, the states that onDecoderData and onDecoderEnd lead to.
            while (!audioInfo.hasAvailableData() && !audioInfo.isDecodeEnd()) {
                decoder.stepPipeline();
            }
            // A looping segment that reached its end is rewound to its source start and refreshed,
            // so later calls decode it again.
            if (audioInfo.isLoop() && audioInfo.isDecodeEnd()) {
                decoder.seekTo(audioInfo.getSourceTimeStart() * 1000);
                audioInfo.refresh();
            }
        }

        for (AudioInfo audioInfo : attachAudioInfos.values()) {
            BaseAudioDecoder decoder = audioDecoders.get(audioInfo.getAudioId());
            if (decoder == null) {
                continue;
            }
            while (!audioInfo.hasAvailableData() && !audioInfo.isDecodeEnd()) {
                decoder.stepPipeline();
            }
            if (audioInfo.isLoop() && audioInfo.isDecodeEnd()) {
                decoder.seekTo(audioInfo.getSourceTimeStart() * 1000);
                audioInfo.refresh();
            }
        }
        return mixAudio();
    }

    /**
     * Uses the soft decoder only when it is enabled and the factory returns one; otherwise it
     * falls back to AudioDecoder.
     */
    private BaseAudioDecoder createAudioDecoder(String path, String audioId) {
        if (audioConfig.enableSoftDecode) {
            BaseAudioDecoder baseAudioDecoder = FlavorCompat.createSoftAudioDecoder(path, audioId);
            if (baseAudioDecoder != null) {
                return baseAudioDecoder;
            }
        }
        return new AudioDecoder(path, audioId);
    }

    /**
     * A size of zero or below from getEmptyDataSize falls back to 2048 samples. presentationTimeUs
     * is read after audioPts advances, so it marks the end of the chunk.
     */
    private AudioData createEmptyAudio() {
        AudioData audioData = new AudioData();
        int size = getEmptyDataSize();
        if (size <= 0) {
            size = 2048;
        }
        ShortBuffer shortBuffer = ShortBuffer.allocate(size);
        short[] data = new short[size];
        ((Buffer) shortBuffer).clear();
        shortBuffer.put(data);
        ((Buffer) shortBuffer).flip();
        audioData.data = shortBuffer;
        audioPts += TemplateConstant.sampleCountToDurationUs(audioData.data.remaining(), audioConfig.sampleRate, audioConfig.channelCount);
        audioData.presentationTimeUs = audioPts;
        // 空白数据音量为0
        audioData.volume = 0;
        return audioData;
    }

    /**
     * 计算空白音频的采样数：没有正在解码的音频且下一段音频将在2048个采样内开始时，
     * 只填充到该段开始处（多100us），否则填充2048个采样
     */
    private int getEmptyDataSize() {
        if (audioInfos.size() == 0 && attachAudioInfos.size() == 0) {
            // Lookahead point: the pts after a full 2048-sample chunk.
            long pts = audioPts + TemplateConstant.sampleCountToDurationUs(2048L, audioConfig.sampleRate, audioConfig.channelCount);
            if (audioTrackSegments != null) {
                for (int i = 0; i < audioTrackSegments.size(); i++) {
                    AudioTrackSegment audioTrackSegment = audioTrackSegments.get(i);
                    if (audioTrackSegment.getTargetTimeStart() * 1000 <= pts &&
                            (audioTrackSegment.getTargetTimeStart() + audioTrackSegment.getTargetTimeDuration()) * 1000 > pts) {
                        // Example: audioPts 1,000,000 us and a segment starting at target 1010 ms
                        // that is active at the lookahead point gives the sample count for 10,100
                        // us. audioPts then lands near 1,010,100 us, inside that segment's window,
                        // so the next updateDecoder opens it.
                        return TemplateConstant.durationUsToSampleCount(audioTrackSegment.getTargetTimeStart() * 1000 - audioPts + 100L, audioConfig.sampleRate, audioConfig.channelCount);
                    }
                }
            }
            // Original segments are checked first; the first matching segment in either list
            // decides the size.
            if (attachAudioTrackSegments != null) {
                for (int i = 0; i < attachAudioTrackSegments.size(); i++) {
                    AudioTrackSegment audioTrackSegment = attachAudioTrackSegments.get(i);
                    if (audioTrackSegment.getTargetTimeStart() * 1000 <= pts &&
                            (audioTrackSegment.getTargetTimeStart() + audioTrackSegment.getTargetTimeDuration()) * 1000 > pts) {
                        return TemplateConstant.durationUsToSampleCount(audioTrackSegment.getTargetTimeStart() * 1000 - audioPts + 100L, audioConfig.sampleRate, audioConfig.channelCount);
                    }
                }
            }
        }
        return 2048;
    }

    private AudioData mixAudio() {
        AudioData audioData = new AudioData();
        // mixData is reused across calls and cleared so that chunks from the previous call are not
        // mixed again.
        mixData.clear();

        for (AudioInfo audioInfo : audioInfos.values()) {
            if (audioInfo.hasAvailableData()) {
                AudioData data = audioInfo.getAudioData();
                //被设置过的场景
                if (volume != -1) {
                    data.volume = volume;
                }
                mixData.add(data);
            }
        }

        for (AudioInfo audioInfo : attachAudioInfos.values()) {
            if (audioInfo.hasAvailableData()) {
                AudioData data = audioInfo.getAudioData();
                //被设置过的场景
                if (attachVolume != -1) {
                    data.volume = attachVolume;
                }
                mixData.add(data);
            }
        }
        // 没有可混合的数据时返回空白音频
        if (mixData.isEmpty()) {
            return createEmptyAudio();
        }
        audioData.data = NewAudioMixer.mixAudio(mixData);
        // The step is the mixed buffer's remaining sample count, so the length NewAudioMixer
        // returns sets how far audioPts moves, and presentationTimeUs again marks the chunk end.
        audioPts += TemplateConstant.sampleCountToDurationUs(audioData.data.remaining(), audioConfig.sampleRate, audioConfig.channelCount);
        audioData.presentationTimeUs = audioPts;
        return audioData;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setAttachVolume(float attachVolume) {
        this.attachVolume = attachVolume;
    }

    @Override
    public void onDecoderData(String audioId, ByteBuffer buffer, long pts) {
        // Buffers for an id whose converter was already removed are dropped.
        AudioTrackConverter audioConverter = audioConverters.get(audioId);
        if (audioConverter != null) {
            audioConverter.updateData(buffer, pts);
        }
    }

    @Override
    public void onDecoderEnd(String audioId) {
        // The converter is flushed before the AudioInfo is marked ended, so samples it still holds
        // are pushed out first.
        AudioTrackConverter audioConverter = audioConverters.get(audioId);
        if (audioConverter != null) {
            audioConverter.flush();
        }

        // Original sound is looked up first, then attached music; each id lives in only one of the
        // two maps.
        AudioInfo info = audioInfos.get(audioId);
        if (info != null) {
            info.decodeEnd();
        } else {
            AudioInfo attachInfo = attachAudioInfos.get(audioId);
            if (attachInfo != null) {
                attachInfo.decodeEnd();
            }
        }
    }

    @Override
    public void onFormatChanged(String audioId, MediaFormat format) {
        // Forwarded to whichever AudioInfo holds the id, with the same lookup order as
        // onDecoderEnd.
        AudioInfo info = audioInfos.get(audioId);
        if (info != null) {
            info.updateConfig(format, true);
        } else {
            AudioInfo attachInfo = attachAudioInfos.get(audioId);
            if (attachInfo != null) {
                attachInfo.updateConfig(format, true);
            }
        }
    }

    /**
     * Releases every decoder in the map and clears the infos and converters; audioPts and the
     * segment lists are left unchanged.
     */
    public void release() {
        for (BaseAudioDecoder decoder : audioDecoders.values()) {
            decoder.release();
        }
        audioInfos.clear();
        attachAudioInfos.clear();
        audioConverters.clear();
    }

    public long getAudioPts() {
        return audioPts;
    }
}
