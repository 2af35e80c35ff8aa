package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A map where the key is a long handle and the value is an object.
 * Handles are handed out in increasing order starting at 0.
 */
public final class UniffiHandleMap<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();
    public final AtomicLong counter = new AtomicLong(0);

    static {
        Paladin.record(1924341649314922776L);
    }

    private int size() {
        return map.size();
    }

    // Insert a new object into the handle map and get a handle for it
    public final long insert(final T obj) {
        // getAndAdd returns the old value, so the first handle is 0. Handles are never reused,
        // even after remove.
        final long handle = counter.getAndAdd(1);
        map.put(handle, obj);
        return handle;
    }

    // Get an object from the handle map
    public final T get(final long handle) {
        // ConcurrentHashMap rejects null values, so insert(null) throws NullPointerException. A
        // null here therefore always means an unknown or removed handle.
        final T obj = map.get(handle);
        if (obj == null) {
            throw new com.meituan.android.pay.uniffi.kernel.InternalException("UniffiHandleMap.get: Invalid handle");
        }
        return obj;
    }

    // Remove an entry from the handle map and get the object back
    public final T remove(final long handle) {
        // A second remove of the same handle throws, so a double release surfaces at once.
        T obj = map.remove(handle);
        if (obj == null) {
            throw new com.meituan.android.pay.uniffi.kernel.InternalException("UniffiHandleMap: Invalid handle");
        }
        return obj;
    }
}
