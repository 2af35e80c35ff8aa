/*
 * Hands out one ReentrantLock per key, so callers can serialize work on equal keys while different
 * keys proceed in parallel. Each key maps to a Ref holding its lock and a count of threads that
 * have retained it. The lock methods retain under the map monitor and then block on the lock
 * outside it, while unlock releases the count before unlocking. An entry leaves the map when its
 * count reaches zero. Each method first asks PatchProxy whether to redirect; if so, the call is
 * dispatched there and the body is skipped.
 */
package com.dianping.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * DefaultLockManager, 可重入
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DefaultLockManager<K> implements LockManager<K> {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Live entries by key; every read and write inside retainLock and releaseLock happens while
    // synchronized on this map, which also guards reuseList there.
    public HashMap<K, Ref> map;
    // retainLock takes a Ref from here, if there is one, before allocating a new one.
    public LinkedList<Ref> reuseList;

    static {
        Paladin.record(-5043073860000457078L);
    }

    public DefaultLockManager() {
        // Delegates to the capacity constructor with an initial map capacity of 16; that
        // constructor's body runs before the redirect check below.
        this(16);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a038b786984fd96991d57d58cfbc8d04", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a038b786984fd96991d57d58cfbc8d04");
            return;
        }
    }

    public DefaultLockManager(int capacity) {
        Object[] objArr = {Integer.valueOf(capacity)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03dcaf62079e9b48793bf7ac293816e5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03dcaf62079e9b48793bf7ac293816e5");
            return;
        }
        reuseList = new LinkedList<>();
        map = new HashMap<>(capacity);
    }

    // Returns the key's lock after raising its count, creating the entry on first use. The count
    // rises before the caller blocks, so the entry stays in the map while threads wait, and a
    // second thread asking for the same key gets the same lock rather than a fresh one. Example: A
    // retains "k" (new Ref, count 1), then B retains "k" (same lock, count 2).
    private ReentrantLock retainLock(K key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f19d59159170b4f55f88d3c8c2367418", 4611686018427387904L)) {
            return (ReentrantLock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f19d59159170b4f55f88d3c8c2367418");
        }
        synchronized (map) {
            Ref ref = map.get(key);
            if (ref == null) {
                ref = reuseList.poll();
                if (ref == null) {
                    ref = new Ref();
                }
                map.put(key, ref);
            }
            ref.refCount++;
            return ref.lock;
        }
    }

    // Undoes one retainLock. It returns null when the key has no entry; otherwise it decrements
    // the count, drops the entry at zero, and still returns the lock so the caller can unlock it.
    // Continuing the example: A releases (count 1, entry kept), then B releases (count 0, entry
    // removed).
    private ReentrantLock releaseLock(K key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23c8d51a53785dadef16fad3fffbf4f4", 4611686018427387904L)) {
            return (ReentrantLock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23c8d51a53785dadef16fad3fffbf4f4");
        }
        synchronized (map) {
            Ref ref = map.get(key);
            if (ref == null) {
                return null;
            }
            if (--ref.refCount == 0) {
                map.remove(key);
            }
            return ref.lock;
        }
    }

    @Override
    public void lock(K key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb8aaaaf3ee60b75cdf0576f8f3183be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb8aaaaf3ee60b75cdf0576f8f3183be");
            return;
        }
        // Retaining and locking are separate steps: the map monitor is released before blocking
        // here, so a thread waiting on one key never holds up callers of other keys.
        retainLock(key).lock();
    }

    @Override
    public void lockInterruptibly(K key) throws InterruptedException {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be28daadf75b5eb685e8666f936c5a99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be28daadf75b5eb685e8666f936c5a99");
            return;
        }
        ReentrantLock l = retainLock(key);
        try {
            l.lockInterruptibly();
        } catch (InterruptedException e) {
            // 未拿到锁时归还引用计数
            releaseLock(key);
            throw e;
        }
    }

    @Override
    public boolean tryLock(K key, long time, TimeUnit unit) throws InterruptedException {
        Object[] objArr = {key, Long.valueOf(time), unit};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "901061f60500021ad3b5a4abeb4559fb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "901061f60500021ad3b5a4abeb4559fb")).booleanValue();
        }
        ReentrantLock l = retainLock(key);
        boolean locked = false;
        try {
            // If tryLock times out or throws InterruptedException, locked stays false and the
            // finally block returns the retained count, so every outcome except success leaves the
            // count as it was.
            locked = l.tryLock(time, unit);
        } finally {
            // 未拿到锁时归还引用计数
            if (!locked) {
                releaseLock(key);
            }
        }
        return locked;
    }

    @Override
    public boolean tryLock(K key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8cea8f951a953c8ad2841287a9163bb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8cea8f951a953c8ad2841287a9163bb")).booleanValue();
        }
        boolean locked = retainLock(key).tryLock();
        // 未拿到锁时归还引用计数
        if (!locked) {
            releaseLock(key);
        }
        return locked;
    }

    @Override
    public void unlock(K key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7819705661975e2f8dba88071ee46397", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7819705661975e2f8dba88071ee46397");
            return;
        }
        // The count is released before unlocking, which keeps reentrant use balanced. A thread
        // that locked the same key twice has count 2 and a lock hold count of 2, and it needs two
        // unlock calls before the entry is removed and the lock is free.
        ReentrantLock l = releaseLock(key);
        if (l == null) {
            // No entry means no caller retained this key; this is reported with the same exception
            // type ReentrantLock uses for unlocking a lock that is not held.
            throw new java.lang.IllegalMonitorStateException();
        }
        l.unlock();
    }

    // Per-key record of the lock and of how many callers currently hold it or wait on it; refCount
    // changes only inside synchronized blocks on the map.
    private static class Ref {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ReentrantLock lock = new ReentrantLock();
        public int refCount = 0;
    }

    // Number of keys currently held or awaited.
    public int holding() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ce3c3f31cfa64034c08df3645f06f09", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ce3c3f31cfa64034c08df3645f06f09")).intValue();
        }
        return map.size();
    }

    public int reuses() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "203d3e1f969dd97d1477f6a5fd9788e8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "203d3e1f969dd97d1477f6a5fd9788e8")).intValue();
        }
        return reuseList.size();
    }

    @Override
    public String toString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5630bfbe5a7f2e575a356b81e5c08c7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5630bfbe5a7f2e575a356b81e5c08c7");
        }
        return "DefaultLockManager" + ", holding=" + holding() + ", reuses=" + reuses();
    }
}
