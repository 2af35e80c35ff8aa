/*
 * Holds the video capabilities reported for one codec: its name and the supported width, height,
 * frame-rate and bitrate ranges. toString renders them for logging.
 */
package com.dianping.video.model;

import android.annotation.SuppressLint;
import android.util.Range;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Range needs API 21. The annotation hides lint's warning about that and does not add any runtime
 * check.
 */
@SuppressLint("NewApi")
public class MediaCodecVideoInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String codecName;
    public Range<Integer> supportedWidths;
    public Range<Integer> supportedHeights;
    public Range<Integer> supportedFrameRates;
    public Range<Integer> bitrateRange;

    static {
        Paladin.record(-2282253672882460717L);
    }

    @Override
    public String toString() {
        // Each Range is printed through its own toString, and a null Range prints as "null".
        return "MediaCodecVideoInfo{" +
                "codecName='" + codecName + '\'' +
                ", supportedWidths=" + supportedWidths +
                ", supportedHeights=" + supportedHeights +
                ", supportedFrameRates=" + supportedFrameRates +
                ", bitrateRange=" + bitrateRange +
                '}';
    }
}
