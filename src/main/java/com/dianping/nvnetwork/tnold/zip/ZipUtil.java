package com.dianping.nvnetwork.tnold.zip;

import com.dianping.nvnetwork.TNRequest;

/**
 * Shared constants and checks of the header/body encoders and decoders.
 */
public class ZipUtil {

    public static final byte[] EMPTY_ARRAY = new byte[0];

    /**
     * Returned by coders that keep no size statistic.
     */
    public static final ZipStatisticEntry NO_STATISTIC_ENTRY = new ZipStatisticEntry(0, 0);

    public static boolean isEmptyArray(byte[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Whether the request's compress type (zip) is one that gzips the header (1 or 2, see
     * tn.zip.EncoderFactory).
     */
    public static boolean isCompressTypeGzipHeaderMatch(TNRequest request) {
        return request != null && (request.zip == 1 || request.zip == 2);
    }
}
