package com.dianping.nvnetwork.tn.zip.hpack;

/**
 * Checked exception for a failed hpack header decoding; it carries only a message.
 */
public class HpackDecodingException extends Exception {

    public HpackDecodingException(String message) {
        super(message);
    }
}
