package com.sankuai.meituan.video.transcoder.format;

/**
 * Output scaled so that its longer side is at most the given size.
 */
public class FormatCustomScaled extends VideoFormat {
    public FormatCustomScaled(int size) {
        super(size);
    }
}
