/*
 * Packs a request's method, headers, URL and id into a JSON object with short keys, then gzips its
 * text to form the header block. No statistics are recorded, so compressStatistic returns the
 * shared empty entry.
 */
package com.dianping.nvnetwork.tn.zip.gzip;

import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.tn.zip.HeaderEncoder;
import com.dianping.nvnetwork.tn.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tn.zip.ZipUtil;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class GzipHeaderEncoder implements HeaderEncoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f3baeedd1bb55ca51fff955f3e1f399d");
    }

    @Override
    public final byte[] encode(TNRequest request, boolean isHttp) throws Exception {
        Object[] os = {request, new Byte(isHttp ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = GzipHeaderEncoder.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "60a158aba1dcc32674a6e26073ab867b",
                6917529027641081856L)) {
            return (byte[]) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "60a158aba1dcc32674a6e26073ab867b");
        }
        byte[] out = new byte[0];
        // A null request gives an empty array rather than an exception.
        if (request == null) {
            return out;
        }
        try {
            // Its return value is ignored. If it throws, encoding stops and the caller sees the
            // header encoding exception instead.
            ZipUtil.isCompressTypeGzipHeaderMatch(request);
            JSONObject head = new JSONObject();
            head.put("m", request.method);
            // Null headers become an empty object, so key h is always present as a JSON object and
            // never as null.
            head.put("h", (request.headers == null) ? new JSONObject() : new JSONObject(request.headers));
            head.put("u", request.url);
            head.put("i", request.id);
            // The JSON text becomes bytes in the default charset before gzip, matching the
            // default-charset decoding in GzipHeaderDecoder.
            out = head.toString().getBytes();
            out = GzipUtil.encode(out);
        } catch (Exception e) {
            // Every failure is replaced by the one GzipUtil exception constant, which drops the
            // original cause.
            throw GzipUtil.GZIP_HEADER_ENCODING_EXCEPTION;
        }
        return out;
    }

    @Override
    public final ZipStatisticEntry compressStatistic() {
        return ZipUtil.NO_STATISTIC_ENTRY;
    }
}
