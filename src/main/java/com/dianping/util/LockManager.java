package com.dianping.util;

import java.util.concurrent.TimeUnit;

/**
 * Locks by key: callers holding the same key exclude each other, different keys do not.
 */
public interface LockManager<K> {

    void lock(K key);

    void lockInterruptibly(K key) throws InterruptedException;

    boolean tryLock(K key, long time, TimeUnit unit) throws InterruptedException;

    boolean tryLock(K key);

    void unlock(K key);
}
