/*
 * Offers static factories for software video decoding, audio decoding and audio encoding, plus
 * cover extraction from an FFmpeg command. As shown, every method ignores its arguments: the three
 * factories return null and createCoverByFFmpeg returns false. Any caller must therefore treat
 * null as no software codec and false as no cover produced.
 */
package com.dianping.video.util;

import com.dianping.video.model.AudioConfigInfo;
import com.dianping.video.template.decoder.BaseAudioDecoder;
import com.dianping.video.template.decoder.MediaDecoder;
import com.dianping.video.template.encoder.IAudioEncoder;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;
import com.meituan.android.paladin.Paladin;

/**
 * 软件风格差异兼容处理
 */
public class FlavorCompat {

    static {
        Paladin.record(4450035740520337551L);
    }

    /**
     * 创建软件解码器
     */
    public static MediaDecoder createSoftVideoDecoder(VideoTrackSegment videoTrackSegment) {
        return null;
    }

    /**
     * 创建软件音频解码器
     */
    public static BaseAudioDecoder createSoftAudioDecoder(String audioPath, String mime) {
        return null;
    }

    /**
     * 创建软件音频编码器
     */
    public static IAudioEncoder createSoftAudioEncoder(AudioConfigInfo info) {
        return null;
    }

    /**
     * 通过FFmpeg提取封面
     */
    public static boolean createCoverByFFmpeg(String cmd, String imagePath, String mime) {
        return false;
    }
}
