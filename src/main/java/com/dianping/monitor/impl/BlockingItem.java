/*
 * Holds at most one value passed from a producer to a consumer. put stores the value under the
 * lock and wakes one waiter. take and tryTake wait on the same condition until a value exists,
 * then remove it. peek reads the volatile field without locking or clearing it.
 */
package com.dianping.monitor.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BlockingItem<T>{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Lock lock = new ReentrantLock();
    public final Condition notEmpty = lock.newCondition();
    public volatile T item;

    public void put(T item){
        Object[] objArr = {item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the static redirect is set and reports support, the call is dispatched there and
        // the local body is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5ac8ea7f37a9c24ca496ecd626b6f58", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5ac8ea7f37a9c24ca496ecd626b6f58");
            return;
        }
        lock.lock();
        try {
            // A new value replaces any value not yet taken; putting null empties the slot and
            // wakes nobody.
            this.item = item;
            if (null != this.item) {
                notEmpty.signal();
            }
        } finally {
            lock.unlock();
        }
    }

    public T take() throws InterruptedException {
        final Lock lock = this.lock;
        lock.lock();
        try {
            // Looping guards against spurious wakeups and against another taker emptying the slot
            // first.
            while (item == null) {
                notEmpty.await();
            }
            T x = item;
            // Clearing the slot gives each stored value to one taker only.
            item = null;
            return x;
        } finally {
            lock.unlock();
        }
    }

    public T tryTake(long timeout) throws InterruptedException{
        Object[] objArr = {new Long(timeout)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e077649e39ec3bf94499672ed9436da", 6917529027641081856L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e077649e39ec3bf94499672ed9436da");
        }
        lock.lock();
        try {
            while (item == null) {
                // Each wait restarts with the full timeout; a false result means it expired, so
                // null is returned.
                if(notEmpty.await(timeout, TimeUnit.MILLISECONDS)){
                    continue;
                }else{
                    return null;
                }
            }
            T x = item;
            item = null;
            return x;
        } finally {
            lock.unlock();
        }
    }

    public T peek(){
        return item;
    }
}
