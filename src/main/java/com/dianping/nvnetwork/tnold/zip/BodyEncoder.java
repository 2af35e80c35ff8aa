package com.dianping.nvnetwork.tnold.zip;

import com.dianping.nvnetwork.TNRequest;

/**
 * 压缩类
 */
public interface BodyEncoder {
    byte[] encode(TNRequest request, boolean isHttp) throws Exception;

    /**
     * Size statistic paired with encode; each implementation decides when it resets.
     */
    ZipStatisticEntry compressStatistic();
}
