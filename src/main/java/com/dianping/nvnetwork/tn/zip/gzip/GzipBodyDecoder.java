/*
 * Gunzips a response body through GzipUtil and keeps the compressed and uncompressed sizes of the
 * last successful decode. decode reports timing and sizes to TNCompressMonitor, then holds the
 * sizes in instance fields until decompressStatistic reads and clears them. Statistics should
 * therefore be read after each decode, because a second decode before that overwrites the first
 * figures.
 */
package com.dianping.nvnetwork.tn.zip.gzip;

import com.dianping.nvnetwork.tn.TNCompressMonitor;
import com.dianping.nvnetwork.tn.zip.BodyDecoder;
import com.dianping.nvnetwork.tn.zip.ZipStatisticEntry;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GzipBodyDecoder implements BodyDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f903ffa49b1353ff13f8204ed8fe5b0d");
    }

    /**
     * Input length from the last successful decode. It is 0 after construction or after
     * decompressStatistic.
     */
    private int beforeDecompressSize;
    private int afterDecompressSize;

    public GzipBodyDecoder() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GzipBodyDecoder.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1ce06aa2873b8cb137a626f0431378b7",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1ce06aa2873b8cb137a626f0431378b7");
            return;
        }
        beforeDecompressSize = 0;
        afterDecompressSize = 0;
    }

    @Override
    public byte[] decode(int protocolType, boolean isHttp, byte[] in) throws Exception {
        Object[] os = {new Integer(protocolType), new Byte(isHttp ? (byte) 1 : (byte) 0), in};
        ChangeQuickRedirect changeQuickRedirect = GzipBodyDecoder.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ee3e34a81a00da799ed3f3485b232e21",
                6917529027641081856L)) {
            return (byte[]) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ee3e34a81a00da799ed3f3485b232e21");
        }
        byte[] out = null;

        // A null body yields null without touching the statistics, so a later decompressStatistic
        // still returns the previous figures or zeros.
        if (in == null) {
            return out;
        }

        try {
            long bodyStart = System.currentTimeMillis();
            out = GzipUtil.decode(in);
            long bodyEnd = System.currentTimeMillis();
            // Sizes are stored only after GzipUtil.decode returns. For example, 300 gzip bytes
            // expanding to 1200 record 300 and 1200.
            beforeDecompressSize = in.length;
            afterDecompressSize = out.length;
            TNCompressMonitor.bodyDecompressMonitor(isHttp, protocolType, bodyStart, bodyEnd, beforeDecompressSize, afterDecompressSize);
        } catch (Exception e) {
            // Any failure is replaced by the same GzipUtil exception constant, so the original
            // cause is not passed on. This includes a failure in the monitor call, in which case
            // the sizes have already been stored.
            throw GzipUtil.GZIP_BODY_DECODING_EXCEPTION;
        }

        return out;
    }

    @Override
    public ZipStatisticEntry decompressStatistic() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GzipBodyDecoder.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "613a9480de8487926472539437ce5309",
                6917529027641081856L)) {
            return (ZipStatisticEntry) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "613a9480de8487926472539437ce5309");
        }
        // Returns the figures and resets both to 0, so a second call without an intervening decode
        // gives an entry of zeros.
        ZipStatisticEntry se = new ZipStatisticEntry(beforeDecompressSize, afterDecompressSize);
        beforeDecompressSize = 0;
        afterDecompressSize = 0;
        return se;
    }
}
