package com.sankuai.meituan.mtnetwork.shark;

/**
 * A request that may fall back from Shark to plain HTTP; POST fallback is asked separately.
 */
public interface FailOverRequest {
    boolean isFailOver();

    boolean isPostFailOver();
}
