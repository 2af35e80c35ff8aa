package com.sankuai.xm.network.httpurlconnection.retry;

/**
 * 默认重试策略: up to 3 retries, waiting 1 s, 2 s, 4 s.
 */
public class DefaultRetryStrategy implements RetryStrategy {
    private static final int DEFAULT_RETRIES = 3;
    private static final long BASE_INTERVAL = 1000;

    private int mRetries;
    private int mCurrentRetryCount;

    public DefaultRetryStrategy() {
        this(DEFAULT_RETRIES);
    }

    public DefaultRetryStrategy(int retries) {
        mRetries = retries;
    }

    @Override
    public boolean retry() {
        if (mCurrentRetryCount < mRetries) {
            mCurrentRetryCount++;
            return true;
        }
        return false;
    }

    @Override
    public int getRetries() {
        return mRetries;
    }

    @Override
    public int getCurrentRetryCount() {
        return mCurrentRetryCount;
    }

    @Override
    public void setCurrentRetryCount(int currentRetryCount) {
        mCurrentRetryCount = currentRetryCount;
    }

    @Override
    public long getCurrentRetryIntervalTime() {
        return mCurrentRetryCount <= 0 ? 0 : BASE_INTERVAL << (mCurrentRetryCount - 1);
    }
}
