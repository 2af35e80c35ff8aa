package com.sankuai.xm.network.httpurlconnection.retry;

/**
 * 重试策略: retry() is asked after a failed attempt and counts the retry it allows.
 */
public interface RetryStrategy {
    boolean retry();

    int getRetries();

    int getCurrentRetryCount();

    void setCurrentRetryCount(int currentRetryCount);

    /**
     * Wait before the next attempt, in milliseconds.
     */
    long getCurrentRetryIntervalTime();
}
