/*
 * Static factories that hand out the predefined MediaFormatStrategy subclasses. Each call
 * constructs a new instance, and none is cached or shared. Setting audioPass, keepBitrate or
 * minBitrate on one returned strategy therefore never affects another.
 */
package com.dianping.video.videofilter.transcoder.format;

import com.meituan.android.paladin.Paladin;

/**
 * Pre-defined strategies.
 */
public class MediaFormatStrategyPresets {
    static {
        Paladin.record(3396737509443970515L);
    }


    public static MediaFormatStrategy createExportPreset960x540Strategy() {
        MediaFormatStrategy strategy = new ExportPreset960x540Strategy();
        return strategy;
    }

    public static MediaFormatStrategy createExportPreset640x360Strategy() {
        MediaFormatStrategy strategy = new ExportPreset640x360Strategy();
        return strategy;
    }

    public static MediaFormatStrategy createExportPreset1280x720Strategy() {
        MediaFormatStrategy strategy = new ExportPreset1280x720Strategy();
        return strategy;
    }

    /**
     * Overload without a bitrate. The two-argument constructor decides the bitrate.
     */
    public static MediaFormatStrategy createExportPresetXxYStategy(int width, int height) {
        MediaFormatStrategy strategy = new ExportPresetXxYStrategy(width, height);
        return strategy;
    }

    /**
     * Forwards width, height and bitrate unchanged to the three-argument constructor.
     */
    public static MediaFormatStrategy createExportPresetXxYStategy(int width, int height, int videobitrate) {
        MediaFormatStrategy strategy = new ExportPresetXxYStrategy(width, height, videobitrate);
        return strategy;
    }


    public static MediaFormatStrategy createExportPresetNoSizeStategy() {
        MediaFormatStrategy strategy = new ExportPresetNoSizeStrategy();
        return strategy;
    }

    public static MediaFormatStrategy createExoprtPresetWxHStategy(int width, int height, int videoBitrate) {
        MediaFormatStrategy strategy = new ExportPresetWxHStrategy(width, height,videoBitrate);
        return strategy;
    }

    /**
     * useOriginBitrate is forwarded to the constructor, which decides how it affects the bitrate.
     */
    public static MediaFormatStrategy createExoprtPresetWxHStategy(int width, int height, int videoBitrate, boolean useOriginBitrate) {
        MediaFormatStrategy strategy = new ExportPresetWxHStrategy(width, height, videoBitrate, useOriginBitrate);
        return strategy;
    }

    /**
     * Takes no parameters. The returned strategy's constructor decides every output setting.
     */
    public static MediaFormatStrategy createExportPresetConfigStrategy() {
        MediaFormatStrategy strategy = new ExportPresetConfigStrategy();
        return strategy;
    }
}
