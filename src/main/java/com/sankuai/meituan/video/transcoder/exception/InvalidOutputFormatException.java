package com.sankuai.meituan.video.transcoder.exception;

/**
 * The encoder produced an output format the transcoder cannot write, e.g. a video codec other
 * than AVC.
 */
public class InvalidOutputFormatException extends RuntimeException {
    public InvalidOutputFormatException(String detailMessage) {
        super(detailMessage);
    }
}
