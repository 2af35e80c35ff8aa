/*
 * Holds the audio capabilities reported for one codec: its name, bitrate range, sample rates as
 * discrete values and as ranges, and maximum input channel count. toString formats them for
 * logging.
 */
package com.dianping.video.model;

import android.annotation.SuppressLint;
import android.util.Range;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Arrays;

/**
 * android.util.Range only exists from API 21, so this silences lint's new-API warning for the
 * Range fields.
 */
@SuppressLint("NewApi")
public class MediaCodecAudioInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String codecName;
    public Range<Integer> bitrateRange;
    public int[] supportedSampleRates;
    public Range<Integer>[] supportedSampleRateRanges;
    public int maxInputChannelCount;

    static {
        Paladin.record(1382379212133566955L);
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array elements rather than the array identity, and prints
        // "null" for a null array.
        return "MediaCodecAudioInfo{" +
                "codecName='" + codecName + '\'' +
                ", bitrateRange=" + bitrateRange +
                ", supportedSampleRates=" + Arrays.toString(supportedSampleRates) +
                ", supportedSampleRateRanges=" + Arrays.toString(supportedSampleRateRanges) +
                ", maxInputChannelCount=" + maxInputChannelCount +
                '}';
    }
}
