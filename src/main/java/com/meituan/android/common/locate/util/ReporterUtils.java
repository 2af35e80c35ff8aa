package com.meituan.android.common.locate.util;

/** Helpers of the SDK's uploads. */
public class ReporterUtils {

    /** The bytes gzip-compressed. */
    public static byte[] gz(byte[] data) {
        return GzipUtils.gzipCompressBytes(data);
    }
}
