package com.dianping.video.videofilter.transcoder.format;

import com.meituan.android.paladin.Paladin;

/**
 * Exception thrown when {@link MediaFormatStrategy} cannot provide suitable target format.
 */
public class OutputFormatUnavailableException extends RuntimeException {
    static {
        Paladin.record(-1559503239312794780L);
    }

    public OutputFormatUnavailableException(String message) {
        super(message);
    }
}
