/*
 * Gives each inserted object a handle from an increasing counter, and looks objects up or removes
 * them by that handle, throwing InternalException when the handle is unknown. The concurrent map
 * and atomic counter let threads insert and look up without extra locking.
 */
package uniffi.mtb_container_recce_ffi;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

// Map handles to objects
final class UniffiHandleMap<T> {
    private final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<Long, T>();
    private final AtomicLong nextHandle = new AtomicLong(0L);

    private int size() {
        return map.size();
    }

    private long insert(T obj) {
        // getAndAdd returns the old value, so the first handle is 0, the next is 1, and so on.
        long handle = nextHandle.getAndAdd(1);
        map.put(handle, obj);
        return handle;
    }

    private T get(long handle) {
        T obj = map.get(handle);
        // ConcurrentHashMap cannot store null values, so a null result can only mean the handle is
        // absent.
        if (obj == null) {
            throw new InternalException("UniffiHandleMap.get: Invalid handle");
        } else {
            return obj;
        }
    }

    private T remove(long handle) {
        T obj = map.remove(handle);
        if (obj == null) {
            throw new InternalException("UniffiHandleMap: Invalid handle");
        } else {
            return obj;
        }
    }
}
