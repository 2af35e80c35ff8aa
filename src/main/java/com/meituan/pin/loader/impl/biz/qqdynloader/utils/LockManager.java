/*
 * Hands out one ReentrantReadWriteLock per string key so that code working on the same key can
 * serialize through its write lock. getWriteLock goes through getLock, which creates the lock on
 * the first request for a key and stores it in the static map; later requests for that key get the
 * same instance. Both methods first consult PatchProxy with changeQuickRedirect and return the
 * redirected result when it reports support.
 */
package com.meituan.pin.loader.impl.biz.qqdynloader.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LockManager {
    static {
        Paladin.record(-1879532095375964782L);
    }

    /**
     * This class only adds entries and never removes them, so once created, a key's lock stays the
     * same object for every later request through getLock.
     */
    public static final Map<String, ReentrantReadWriteLock> locks = new HashMap<>();

    /**
     * The returned lock is not yet held: the caller must call lock() and release it with unlock(),
     * typically in a finally block; being reentrant, the holding thread may acquire it again.
     */
    public static ReentrantReadWriteLock.WriteLock getWriteLock(String key){
        final Object[] objects = {key};
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final boolean redirected = PatchProxy.isSupport(objects, null,
                patchRedirect, true, "f13fc2e6c8bbc579bb0e3c5419c69721",
                4611686018427387904L);
        if (redirected) {
            return (ReentrantReadWriteLock.WriteLock) PatchProxy.accessDispatch(objects, null, patchRedirect,
                    true, "f13fc2e6c8bbc579bb0e3c5419c69721");
        }
        return getLock(key).writeLock();
    }

    private static ReentrantReadWriteLock getLock(String key){
        final Object[] objects = {key};
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final boolean redirected = PatchProxy.isSupport(objects, null,
                patchRedirect, true, "7526859570359cda03a3dad35a5bb1a8",
                4611686018427387904L);
        if (redirected) {
            return (ReentrantReadWriteLock) PatchProxy.accessDispatch(objects, null,
                    patchRedirect, true, "7526859570359cda03a3dad35a5bb1a8");
        }
        ReentrantReadWriteLock tmp;
        // Lookup and insert run under one class lock, so two threads racing on a new key both
        // end up with the same lock instance.
        synchronized (LockManager.class){
            tmp = locks.get(key);
            if(tmp == null) {
                locks.put(key, tmp = new ReentrantReadWriteLock());
            }
        }
        return tmp;
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
