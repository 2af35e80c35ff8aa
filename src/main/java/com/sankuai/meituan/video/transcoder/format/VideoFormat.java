package com.sankuai.meituan.video.transcoder.format;

import com.dianping.video.videofilter.transcoder.format.ExportPresetWxHStrategy;

/**
 * Output format of a transcode: the longer side is scaled down to {@link #size} (kept when already
 * smaller), the bit rate is the shared default and the audio is copied. Built by
 * {@link VideoFormats}.
 */
public class VideoFormat extends ExportPresetWxHStrategy {
    public final int size;

    public VideoFormat(int size) {
        super(size, size, 0);
        this.size = size;
    }
}
