package com.dianping.nvnetwork.tnold.zip;

/**
 * 解压缩类
 */
public interface HeaderDecoder {
    /**
     * Returns header text as a String, unlike BodyDecoder, which returns raw bytes.
     */
    String decode(int protocolType, boolean isHttp, byte[] bytes) throws Exception;

    ZipStatisticEntry decompressStatistic();
}
