package com.sankuai.titans.protocol.services;

/**
 * Runs Titans background work; name labels the task.
 */
public interface IThreadPoolService {
    void executeOnThreadPool(String name, Runnable runnable);
}
