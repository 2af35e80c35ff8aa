/*
 * Turns header bytes back into a string without any decompression. zipType and zipOn are ignored,
 * null or empty input gives an empty string, and any other bytes are decoded as text. No
 * statistics are recorded.
 */
package com.dianping.nvnetwork.tn.zip.none;

import com.dianping.nvnetwork.tn.zip.HeaderDecoder;
import com.dianping.nvnetwork.tn.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tn.zip.ZipUtil;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Does nothing when decode
 * 
 */
public class NoneHeaderDecoder implements HeaderDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("e97c4349b76ece27fd7041b21f248700");
    }

    @Override
    public String decode(int zipType, boolean zipOn, byte[] zip) throws Exception {
        // The boolean is boxed as a Byte of 1 or 0 to fill the argument array for the patch
        // dispatch check; when that check succeeds, the dispatched result is returned instead of
        // running the body below.
        Object[] objArr = {new Integer(zipType), new Byte(zipOn ? (byte) 1 : (byte) 0), zip};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24d528be728d629ba71075e08e0a98f1",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "24d528be728d629ba71075e08e0a98f1");
        } else if (zip == null || zip.length == 0) {
            return "";
        } else {
            // Decodes with the platform default charset, the same one that getBytes uses in
            // NoneHeaderEncoder.
            return new String(zip);
        }
    }

    @Override
    public ZipStatisticEntry decompressStatistic() {
        return ZipUtil.NO_STATISTIC_ENTRY;
    };

}
