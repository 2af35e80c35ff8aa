/*
 * Options for stream requests, where isBlocked is final and always returns false.
 */
package com.sankuai.meituan.kernel.net;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class StreamRequestOptions extends BaseRequestOptions {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean isBlocked() {
        return false;
    }
}
