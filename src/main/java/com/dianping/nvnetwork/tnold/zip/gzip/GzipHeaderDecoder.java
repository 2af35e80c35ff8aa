/*
 * Gunzips a header byte block into a String and records the compressed and decompressed sizes in
 * instance fields. decompressStatistic later reports those sizes and clears them, so decode must
 * run first for nonzero figures.
 */
package com.dianping.nvnetwork.tnold.zip.gzip;

import com.dianping.nvnetwork.tnold.zip.HeaderDecoder;
import com.dianping.nvnetwork.tnold.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tnold.zip.ZipUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class GzipHeaderDecoder implements HeaderDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6239095197817503777L);
    }
    
    public int beforeDecompressSize = 0;
    public int afterDecompressSize = 0;


    @Override
    public String decode(int cmd, boolean isRequest, byte[] headerData) throws Exception {
        if (ZipUtil.isEmptyArray(headerData)) {
            // Empty input returns an empty string without updating the size fields.
            return "";
        }
        try {
            this.beforeDecompressSize = headerData.length;
            byte[] decode = GzipUtil.decode(headerData);
            this.afterDecompressSize = decode.length;
            // The String is built with the platform default charset.
            return new String(decode);
        } catch (Exception e) {
            // Every failure is replaced by the same static exception from GzipUtil, so the
            // original cause and message are lost.
            throw GzipUtil.GZIP_HEADER_DECODING_EXCEPTION;
        }
    }

    @Override
    public ZipStatisticEntry decompressStatistic() {
        ZipStatisticEntry entry = new ZipStatisticEntry(beforeDecompressSize, afterDecompressSize);
        // Because of this reset, a second call without a new decode reports zero for both sizes.
        beforeDecompressSize = 0;
        afterDecompressSize = 0;
        return entry;
    }
}
