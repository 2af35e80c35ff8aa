package com.dianping.nvnetwork.shark;

/**
 * Told when a tunnel connection has been set up, with what caused it ("first request" or
 * "retry") and how long it took.
 */
public interface NvConnectionCallback {

    void onConnected(String firstReqOrRetry, long elapseTimeMs);
}
