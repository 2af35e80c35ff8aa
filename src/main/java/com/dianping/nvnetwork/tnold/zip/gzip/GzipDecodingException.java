/*
 * Checked exception signalling that gzip decoding failed; it carries only a message and adds
 * nothing beyond Exception.
 */
package com.dianping.nvnetwork.tnold.zip.gzip;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class GzipDecodingException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2185182111637144285L);
    }

    public GzipDecodingException(String message) {
        super(message);
    }
}
