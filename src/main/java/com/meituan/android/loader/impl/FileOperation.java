package com.meituan.android.loader.impl;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A file action run under a lock keyed by getKey(), so actions on the same key never overlap.
 * execute() waits for the lock; tryExecute() gives up at once and returns isDone() when another
 * action on the key is running. A runtime failure of perform() returns isCancelled().
 */
public abstract class FileOperation {

    private static final ConcurrentHashMap<String, ReentrantLock> LOCKS = new ConcurrentHashMap<>();

    public abstract String getKey();

    /**
     * The file action itself.
     */
    public abstract Object perform();

    /**
     * Result when the lock is busy (tryExecute only).
     */
    public abstract Object isDone();

    /**
     * Result when perform() fails.
     */
    public abstract Object isCancelled();

    private ReentrantLock lockFor() {
        String key = getKey() == null ? "" : getKey();
        ReentrantLock lock = LOCKS.get(key);
        if (lock == null) {
            ReentrantLock created = new ReentrantLock();
            lock = LOCKS.putIfAbsent(key, created);
            if (lock == null) {
                lock = created;
            }
        }
        return lock;
    }

    private Object performSafely() {
        try {
            return perform();
        } catch (RuntimeException e) {
            return isCancelled();
        }
    }

    public Object tryExecute() throws IOException {
        ReentrantLock lock = lockFor();
        if (!lock.tryLock()) {
            return isDone();
        }
        try {
            return performSafely();
        } finally {
            lock.unlock();
        }
    }

    public Object execute() throws IOException {
        ReentrantLock lock = lockFor();
        lock.lock();
        try {
            return performSafely();
        } finally {
            lock.unlock();
        }
    }
}
