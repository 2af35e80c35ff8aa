package com.sankuai.meituan.video.transcoder.format;

/**
 * 960x540 output: the longer side at most 960.
 */
public class FormatMid extends VideoFormat {
    public FormatMid() {
        super(960);
    }
}
