package com.dianping.nvnetwork.tn.zip.hpack;

/**
 * Checked exception for a failed hpack header encoding; it carries only a message.
 */
public class HpackEncodingException extends Exception {

    public HpackEncodingException(String message) {
        super(message);
    }
}
