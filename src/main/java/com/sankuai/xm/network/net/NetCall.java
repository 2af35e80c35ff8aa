package com.sankuai.xm.network.net;

/**
 * One request run through a NetClient, either asynchronously (execute) or on the calling thread
 * (executeSync).
 */
public interface NetCall {
    void execute(NetClient.NetCallback callback);

    NetResponse executeSync();

    NetRequest getRequest();

    void cancel();

    /**
     * Whether the client retries by itself, so callers should not.
     */
    boolean isRetryInternal();
}
