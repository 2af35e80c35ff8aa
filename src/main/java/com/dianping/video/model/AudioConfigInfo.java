package com.dianping.video.model;

/**
 * Audio output settings of template composition (16-bit stereo AAC at 44.1 kHz unless read from
 * the source), and the switches for how audio is handled.
 */
public class AudioConfigInfo {
    public int sampleRate = 44100;
    public int channelCount = 2;
    public int bitWidth = 16;
    public int bitRate = 128 * 1000;
    public int maxInputSize = 16384;

    // 无需处理音频时直接写入原音轨
    public boolean enableNoProcessAudio;
    public boolean enableAsyncEncode;
    public boolean enableSoftEncode;
    public boolean enableSoftDecode;
}
