package com.dianping.nvnetwork.tnold.zip;

/**
 * 解压缩类
 *
 */
public interface BodyDecoder {
    byte[] decode(int protocolType, boolean isHttp, byte[] bytes) throws Exception;

    /**
     * Sizes from decoding; the gzip body decoder clears them once they are read.
     */
    ZipStatisticEntry decompressStatistic();
}
