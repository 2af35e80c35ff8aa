package com.dianping.nvnetwork.tn.zip.gzip;

/**
 * Checked exception for a failed gzip decoding; it carries only a message.
 */
public class GzipDecodingException extends Exception {

    public GzipDecodingException(String message) {
        super(message);
    }
}
