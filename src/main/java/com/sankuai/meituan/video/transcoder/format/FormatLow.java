package com.sankuai.meituan.video.transcoder.format;

/**
 * 640x360 output: the longer side at most 640.
 */
public class FormatLow extends VideoFormat {
    public FormatLow() {
        super(640);
    }
}
