/*
 * Supplies an old-protocol request body as the request's raw buffer, with no compression and no
 * statistics.
 */
package com.dianping.nvnetwork.tnold.zip.old;

import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.tnold.zip.BodyEncoder;
import com.dianping.nvnetwork.tnold.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tnold.zip.ZipUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Objects;

public class OldProtocolBodyEncoder implements BodyEncoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5610240011640177126L);
    }

    /**
     * The compress flag is ignored. A null request throws a NullPointerException, while a null
     * buffer is returned as it is.
     */
    @Override
    public byte[] encode(TNRequest request, boolean compress) throws Exception {
        //旧版的通道的body没有压缩
        return Objects.requireNonNull(request).buffer;
    }

    // 旧版本通信没有压缩信息
    @Override
    public ZipStatisticEntry compressStatistic() {
        // This is a shared ZipUtil constant that marks that no compression figures exist.
        return ZipUtil.NO_STATISTIC_ENTRY;
    }

}
