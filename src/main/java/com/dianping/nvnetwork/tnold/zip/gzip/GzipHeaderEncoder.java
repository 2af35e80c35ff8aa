/*
 * Packs a request's method, headers, URL and id into a JSON object with one-letter keys, then
 * gzips the JSON bytes. Any failure becomes one shared encoding exception, and no compression
 * statistics are kept.
 */
package com.dianping.nvnetwork.tnold.zip.gzip;

import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.tnold.zip.HeaderEncoder;
import com.dianping.nvnetwork.tnold.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tnold.zip.ZipUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public final class GzipHeaderEncoder implements HeaderEncoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-457937040277013672L);
    }

    @Override
    public final byte[] encode(TNRequest tnRequest, boolean isResponse) throws Exception {
        if (tnRequest == null) {
            // A null request yields an empty array rather than an error.
            return new byte[0];
        }
        try {
            // Its return value is ignored, so this call can only affect the result by throwing.
            ZipUtil.isCompressTypeGzipHeaderMatch(tnRequest);
            JSONObject headerJson = new JSONObject();
            headerJson.put("m", tnRequest.method);
            // Null headers become an empty object, so the "h" key is always present.
            headerJson.put("h", tnRequest.headers == null ? new JSONObject() : new JSONObject(tnRequest.headers));
            headerJson.put("u", tnRequest.url);
            headerJson.put("i", tnRequest.id);
            return GzipUtil.encode(headerJson.toString().getBytes());
        } catch (Exception e) {
            throw GzipUtil.GZIP_HEADER_ENCODING_EXCEPTION;
        }
    }

    @Override
    public final ZipStatisticEntry compressStatistic() {
        // No sizes are tracked, so a fixed entry from ZipUtil is always returned.
        return ZipUtil.NO_STATISTIC_ENTRY;
    }
}
