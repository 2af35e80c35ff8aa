/*
 * Holds at most one value and hands it from producer threads to consumer threads. put stores a
 * value under a shared ReentrantLock and wakes one waiter on notEmpty, while take and tryTake wait
 * on that condition until a non-null value is present and then clear the slot. Storing null
 * empties the slot without waking anyone, and a second put before any take overwrites the first
 * value.
 */
package com.dianping.starman.util;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BlockingItem<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Lock lock;
    public Condition notEmpty;

    static {
        b.a("c11ee6bf6487d3f617ffd8d2f5199f68");
    }

    /**
     * Null means empty; each take or tryTake sets it back to null, so a value reaches one consumer
     * only.
     */
    private volatile T item;

    // 构造函数初始化 lock 和 Condition
    public BlockingItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = BlockingItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66595a50f7e37b8e1c7b9846bc7dd2c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66595a50f7e37b8e1c7b9846bc7dd2c3");
            return;
        }
        this.lock = new ReentrantLock();
        this.notEmpty = this.lock.newCondition();
    }

    // put 方法，存入 item
    public void put(T t) {
        Object[] objArr = {t};
        ChangeQuickRedirect changeQuickRedirect2 = BlockingItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f81d7ca4ee45785182ee4cdb8f32d86f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f81d7ca4ee45785182ee4cdb8f32d86f");
            return;
        }
        // 上锁，确保只有一个线程能够访问 item
        lock.lock();
        try {
            this.item = t; // 存入元素
            // Only a non-null value is signalled, since a woken taker would find null and wait
            // again.
            if (t != null) {
                notEmpty.signal(); // 通知等待的线程
            }
        } finally {
            lock.unlock(); // 释放锁
        }
    }

    // take 方法，取出 item
    public T take() throws InterruptedException {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = BlockingItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "06834f9445994e24b214d0547013096e", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "06834f9445994e24b214d0547013096e");
        }
        // 上锁，确保只有一个线程能够取出 item
        lock.lock();
        try {
            // Re-checks after each wake-up, because another taker may already have cleared the
            // slot.
            while (item == null) {
                notEmpty.await(); // item 为空时等待
            }
            T t = this.item; // 取出元素
            this.item = null; // 清空 item
            return t;
        } finally {
            lock.unlock(); // 释放锁
        }
    }

    // tryTake 方法，在指定时间内尝试取出 item
    public T tryTake(long time) throws InterruptedException {
        Object[] objArr = {Long.valueOf(time)};
        ChangeQuickRedirect changeQuickRedirect2 = BlockingItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "612c768ff9f0e60e8a1977b3737ddcad", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "612c768ff9f0e60e8a1977b3737ddcad");
        }
        // 上锁，确保只有一个线程能够取出 item
        lock.lock();
        try {
            // Checks before the first wait, so a value already present returns at once.
            do {
                if (this.item != null) {
                    T t = this.item; // 取出元素
                    this.item = null; // 清空 item
                    return t;
                }
            } while (notEmpty.await(time, TimeUnit.MILLISECONDS)); // 超时则返回 null
            return null;
        } finally {
            lock.unlock(); // 释放锁
        }
    }

    /**
     * Reads the volatile field without the lock and leaves it in place, so another thread may take
     * the value right after.
     */
    public T peek() {
        return this.item;
    }
}
