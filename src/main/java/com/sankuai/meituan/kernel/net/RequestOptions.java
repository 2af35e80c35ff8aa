/*
 * Flags and arguments a request carries; BaseRequestOptions provides the defaults.
 */
package com.sankuai.meituan.kernel.net;

public interface RequestOptions {
    boolean isRetryable();

    boolean isCompressed();

    boolean isAsync();

    Object[] getArgs();
}
