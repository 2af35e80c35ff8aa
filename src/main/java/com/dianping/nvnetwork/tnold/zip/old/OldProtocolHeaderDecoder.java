/*
 * Turns old-protocol header bytes into a string without decompressing them, and records the byte
 * count for decompressStatistic, which returns that count and then resets it.
 */
package com.dianping.nvnetwork.tnold.zip.old;

import com.dianping.nvnetwork.tnold.zip.HeaderDecoder;
import com.dianping.nvnetwork.tnold.zip.ZipStatisticEntry;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class OldProtocolHeaderDecoder implements HeaderDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4962997502033511666L);
    }

    public int beforeDecompressSize = 0;
    public int afterDecompressSize = 0;

    @Override
    public String decode(int protocol, boolean compress, byte[] data) throws Exception {
        // Null or empty input returns an empty string and leaves the earlier sizes untouched, so
        // they still show the last non-empty header until the statistic is read.
        if (data == null || data.length == 0) {
            return "";
        } else {
            beforeDecompressSize = data.length;
            afterDecompressSize = data.length;
            // The bytes are decoded with the platform default charset.
            return new String(data);
        }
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
