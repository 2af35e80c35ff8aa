/*
 * Records a size before and after processing as an immutable pair. For example, 1000 bytes
 * shrinking to 400 gives a ratio of 0.4.
 */
package com.dianping.nvnetwork.tnold.zip;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ZipStatisticEntry {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int beforeProcessSize;
    public final int afterProcessSize;

    static {
        Paladin.record(-580939742854465511L);
    }

    public ZipStatisticEntry(final int before, final int after) {
        beforeProcessSize = before;
        afterProcessSize = after;
    }
}
