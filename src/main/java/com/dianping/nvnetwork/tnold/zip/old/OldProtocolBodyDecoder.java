/*
 * Passes old-protocol response bodies through unchanged while recording their length as both the
 * before and after decompression size. decompressStatistic returns those figures and zeroes them,
 * so it should be read once per exchange, after decode.
 */
package com.dianping.nvnetwork.tnold.zip.old;

import com.dianping.nvnetwork.tnold.zip.BodyDecoder;
import com.dianping.nvnetwork.tnold.zip.ZipStatisticEntry;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class OldProtocolBodyDecoder implements BodyDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7709777212764663994L);
    }

    public int beforeDecompressSize = 0;
    public int afterDecompressSize = 0;

    @Override
    public byte[] decode(int protocol, boolean compress, byte[] data) throws Exception {
        // Both sizes equal the input length because nothing is decompressed, and a null data array
        // throws a NullPointerException here.
        beforeDecompressSize = data.length;
        afterDecompressSize = data.length;
        return data;
    }

    // 一轮通信之后，解压统计信息就会被清空
    @Override
    public ZipStatisticEntry decompressStatistic() {
        ZipStatisticEntry entry = new ZipStatisticEntry(beforeDecompressSize, afterDecompressSize);
        this.beforeDecompressSize = 0;
        this.afterDecompressSize = 0;
        return entry;
    }
}
