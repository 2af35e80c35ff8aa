/*
 * Supplies request bodies uncompressed: encode returns the request's own buffer and marks the
 * request as unzipped, or returns an empty array when there is no buffer. Statistics are always
 * the shared no-statistic entry.
 */
package com.dianping.nvnetwork.tn.zip.none;

import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.tn.zip.BodyEncoder;
import com.dianping.nvnetwork.tn.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tn.zip.ZipUtil;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Does nothing when encode
 *
 */
public class NoneBodyEncoder implements BodyEncoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("4b691a8e0e96490accf5a24b92b83df4");
    }

    @Override
    public byte[] encode(TNRequest request, boolean canZip) throws Exception {
        // A null buffer yields ZipUtil.EMPTY_ARRAY and leaves request.zip as it was.
        if (request.buffer == null) {
            return ZipUtil.EMPTY_ARRAY;
        } else {
            // Set only when a buffer exists; canZip is ignored, so every non-null body leaves with
            // zip set to 0.
            request.zip = 0;
            return request.buffer;
        }
    }

    @Override
    public ZipStatisticEntry compressStatistic() {
        return ZipUtil.NO_STATISTIC_ENTRY;
    };

}
