package com.sankuai.meituan.video.transcoder.format;

/**
 * 1280x720 output: the longer side at most 1280.
 */
public class FormatHd extends VideoFormat {
    public FormatHd() {
        super(1280);
    }
}
