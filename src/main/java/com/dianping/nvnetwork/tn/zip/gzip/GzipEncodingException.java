package com.dianping.nvnetwork.tn.zip.gzip;

/**
 * Checked exception for a failed gzip encoding; it carries only a message.
 */
public class GzipEncodingException extends Exception {

    public GzipEncodingException(String message) {
        super(message);
    }
}
