package com.dianping.nvnetwork.tn;

import com.dianping.nvtunnelkit.logger.Logger;

/**
 * Compression monitoring of shark (TN) frames: request compress and body decompress timings and
 * sizes, and compress failures. Only logs them.
 */
public class TNCompressMonitor {

    private static final String TAG = "TNCompressMonitor";

    public static void requestCompressMonitor(boolean isHttp, int compressType, long startTime, long endTime, int beforeSize, int afterSize) {
        Logger.d(TAG, "request compress, type: " + compressType + ", cost: " + (endTime - startTime) + ", size: " + beforeSize + " -> " + afterSize);
    }

    public static void bodyDecompressMonitor(boolean isHttp, int compressType, long startTime, long endTime, int beforeSize, int afterSize) {
        Logger.d(TAG, "body decompress, type: " + compressType + ", cost: " + (endTime - startTime) + ", size: " + beforeSize + " -> " + afterSize);
    }

    public static void compressExceptionMonitor(boolean isCatUpload, Exception e) {
        Logger.shark(TAG, "compress exception", e);
    }
}
