/*
 * Gunzips header bytes and turns them into a string, keeping no size statistics.
 */
package com.dianping.nvnetwork.tn.zip.gzip;

import com.dianping.nvnetwork.tn.zip.HeaderDecoder;
import com.dianping.nvnetwork.tn.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tn.zip.ZipUtil;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public class GzipHeaderDecoder implements HeaderDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("8158145f1fc941382ad92b676b4f3f98");
    }

    @Override
    public String decode(int protocolType, boolean isHttp, byte[] in) throws Exception {
        Object[] os = {new Integer(protocolType), new Byte(isHttp ? (byte) 1 : (byte) 0), in};
        ChangeQuickRedirect changeQuickRedirect = GzipHeaderDecoder.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "eb37dde255c14d81af728b15bd1baadf",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "eb37dde255c14d81af728b15bd1baadf");
        }
        String value = null;

        // Unlike the body decoder, this rejects null input with a NullPointerException. The check
        // sits outside the try, so that exception is not converted to the header decoding
        // exception.
        Objects.requireNonNull(in);

        try {
            byte[] out = GzipUtil.decode(in);
            // Bytes are decoded with the platform default charset, so how non-ASCII header text
            // comes out depends on that charset.
            value = new String(out);
        } catch (Exception e) {
            throw GzipUtil.GZIP_HEADER_DECODING_EXCEPTION;
        }

        return value;
    }

    @Override
    public ZipStatisticEntry decompressStatistic() {
        // No sizes are tracked here, and callers get the shared empty entry.
        return ZipUtil.NO_STATISTIC_ENTRY;
    }
}
