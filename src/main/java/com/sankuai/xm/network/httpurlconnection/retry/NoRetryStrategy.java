/*
 * Implements RetryStrategy so that a request is never retried: retry() always returns false, and
 * the retry limit, current count and interval all report zero.
 */
package com.sankuai.xm.network.httpurlconnection.retry;

import com.meituan.android.paladin.Paladin;

/**
 * 无重试策略
 */
public class NoRetryStrategy implements RetryStrategy {

    static {
        Paladin.record(4419561125841444258L);
    }

    @Override
    public boolean retry() {
        return false;
    }

    @Override
    public int getRetries() {
        return 0;
    }

    @Override
    public int getCurrentRetryCount() {
        return 0;
    }

    /**
     * Ignores the value, so getCurrentRetryCount stays 0.
     */
    @Override
    public void setCurrentRetryCount(int currentRetryCount) {

    }

    @Override
    public long getCurrentRetryIntervalTime() {
        return 0;
    }
}
