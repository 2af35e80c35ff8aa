package com.dianping.nvnetwork.tnold.zip;

import com.dianping.nvnetwork.TNRequest;

/**
 * 压缩类
 */
public interface HeaderEncoder {
    byte[] encode(TNRequest request, boolean isHttp) throws Exception;

    /**
     * The gzip header encoder always returns ZipUtil.NO_STATISTIC_ENTRY here.
     */
    ZipStatisticEntry compressStatistic();
}
