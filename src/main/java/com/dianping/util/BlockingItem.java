/*
 * Hands one value from producer threads to consumer threads through a single lock-guarded slot.
 * put stores the value and, when it is non-null, wakes one thread waiting in take or tryTake,
 * which then remove the value and clear the slot. A second put before a take replaces the earlier
 * value. Putting null clears the slot without waking anyone.
 */
package com.dianping.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BlockingItem<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7110085128076167854L);
    }

    public final Lock lock;
    public final Condition notEmpty;

    public volatile T item;

    public BlockingItem() {
        this.lock = new ReentrantLock();
        this.notEmpty = lock.newCondition();
    }

    public void put(T item) {
        this.lock.lock();
        try {
            this.item = item;
            if (item != null) {
                this.notEmpty.signal();
            }
        } finally {
            this.lock.unlock();
        }
    }

    public T take() throws InterruptedException {
        this.lock.lock();
        try {
            while (this.item == null) {
                this.notEmpty.await();
            }
            T rv = this.item;
            this.item = null;
            return rv;
        } finally {
            this.lock.unlock();
        }
    }

    public T tryTake(long timeout) throws InterruptedException {
        this.lock.lock();
        try {
            while (this.item == null) {
                // The timeout restarts on each wake-up that still finds the slot empty, so the
                // total wait can exceed it; null is returned once a single wait runs out.
                if (!this.notEmpty.await(timeout, TimeUnit.MILLISECONDS)) {
                    return null;
                }
            }
            T rv = this.item;
            this.item = null;
            return rv;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Reads the volatile field without the lock and leaves the value in the slot.
     */
    public T peek() {
        return this.item;
    }
}
