package com.dianping.nvnetwork.tn.zip.gzip;

import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.tn.zip.BodyEncoder;
import com.dianping.nvnetwork.tn.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tn.zip.ZipUtil;

/**
 * Gzip body encoder that keeps the sizes of its last successful encode until compressStatistic
 * reads them (the counterpart of GzipBodyDecoder).
 */
public class GzipBodyEncoder implements BodyEncoder {

    private int beforeCompressSize;
    private int afterCompressSize;

    @Override
    public byte[] encode(TNRequest request, boolean isHttp) throws Exception {
        if (request == null || request.buffer == null) {
            return ZipUtil.EMPTY_ARRAY;
        }
        try {
            byte[] out = GzipUtil.encode(request.buffer);
            beforeCompressSize = request.buffer.length;
            afterCompressSize = out.length;
            return out;
        } catch (Exception e) {
            throw GzipUtil.GZIP_BODY_ENCODING_EXCEPTION;
        }
    }

    @Override
    public ZipStatisticEntry compressStatistic() {
        ZipStatisticEntry se = new ZipStatisticEntry(beforeCompressSize, afterCompressSize);
        beforeCompressSize = 0;
        afterCompressSize = 0;
        return se;
    }
}
