package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread-safe map from handles to callback objects. Each insert returns a new handle; handles are
 * never reused.
 */
public final class ConcurrentHandleMap<T> {
    private final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();
    private final AtomicLong counter = new AtomicLong(0);

    public long insert(T obj) {
        long handle = counter.getAndIncrement();
        map.put(handle, obj);
        return handle;
    }

    /**
     * Throws IllegalStateException for a handle that is not in the map.
     */
    public T get(long handle) {
        T obj = map.get(handle);
        if (obj == null) {
            throw new IllegalStateException("UniffiHandleMap.get: Invalid handle");
        }
        return obj;
    }

    public T remove(long handle) {
        return map.remove(handle);
    }
}
