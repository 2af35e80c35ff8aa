package com.sankuai.meituan.retrofit2;

/**
 * Holds {@link b}, a {@link LogUtil2.Logger} under another name.
 */
public final class aa {

    private aa() {
    }

    public interface b extends LogUtil2.Logger {
    }
}
