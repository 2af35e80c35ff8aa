package com.dianping.video.template.audio;

import com.meituan.android.paladin.Paladin;

import java.nio.ShortBuffer;

/**
 * One chunk of 16-bit PCM samples handed out by AudioInfo, with its timestamp and volume.
 */
public class AudioData {
    static {
        Paladin.record(4669571226508994589L);
    }

    //  原始数据 16-bit signed integer buffer
    public ShortBuffer data;
    // 时间戳
    public  long presentationTimeUs;
    // 音量大小
    public float volume;
    // 编码相关参数
    public int flag;
}
