/*
 * Checked exception signalling that gzip encoding failed; it carries only a message and adds
 * nothing beyond Exception.
 */
package com.dianping.nvnetwork.tnold.zip.gzip;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class GzipEncodingException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5686777105567419671L);
    }

    public GzipEncodingException(String message) {
        super(message);
    }
}
