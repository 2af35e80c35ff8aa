/*
 * Passes response bodies through untouched: decode ignores the zip type and flag and returns the
 * array it was given, and no compression statistics are reported.
 */
package com.dianping.nvnetwork.tn.zip.none;

import com.dianping.nvnetwork.tn.zip.BodyDecoder;
import com.dianping.nvnetwork.tn.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tn.zip.ZipUtil;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Does nothing when decode
 *
 */
public class NoneBodyDecoder implements BodyDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("1682ba55dd4adb31cb99eca0d44eefd0");
    }

    @Override
    public byte[] decode(int zipType, boolean zipOn, byte[] zip) throws Exception {
        // Returns the caller's own array rather than a copy, so a null input comes back as null.
        return zip;
    }

    @Override
    public ZipStatisticEntry decompressStatistic() {
        return ZipUtil.NO_STATISTIC_ENTRY;
    };

}
