package com.sankuai.meituan.video.transcoder.format;

/**
 * Factory of the output formats used by the video tools.
 */
public final class VideoFormats {
    private VideoFormats() {
    }

    /**
     * 960x540, the usual output of edited videos.
     */
    public static VideoFormat createDefault() {
        return new FormatMid();
    }

    /**
     * 1280x720, for recorded videos.
     */
    public static VideoFormat create() {
        return new FormatHd();
    }

    /**
     * 640x360, for models whose encoders fail at larger sizes.
     */
    public static VideoFormat createCompatible() {
        return new FormatLow();
    }

    /**
     * Output no larger than width x height (the longer of the two bounds the output).
     */
    public static VideoFormat create(int width, int height) {
        return new FormatCustom(Math.max(width, height));
    }
}
