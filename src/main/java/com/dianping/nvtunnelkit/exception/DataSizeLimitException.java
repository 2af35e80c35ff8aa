/*
 * Checked exception that pairs a message with the size, as a long, of the data that hit a limit,
 * so a handler can read the size back through getDataSize.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DataSizeLimitException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1280048898370808545L);
    }

    public long mDataSize;

    public DataSizeLimitException(String s, long dataSize) {
        super(s);
        mDataSize = dataSize;
    }

    public long getDataSize() {
        return mDataSize;
    }
}
