package com.sankuai.meituan.video.transcoder.format;

/**
 * Output whose longer side is at most the given size, e.g. the source's own size to keep it.
 */
public class FormatCustom extends VideoFormat {
    public FormatCustom(int size) {
        super(size);
    }
}
