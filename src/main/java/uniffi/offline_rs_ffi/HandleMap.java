/*
 * Lets callers refer to objects by long numbers. insert takes the next value of an atomic counter
 * starting at 0, so removed numbers are not handed out again. get and remove throw
 * InternalException for unknown handles.
 */
package uniffi.offline_rs_ffi;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class HandleMap<T> {
    private final ConcurrentHashMap<Long, T> handles = new ConcurrentHashMap<>();
    private final AtomicLong nextHandle = new AtomicLong(0L);

    private int size() {
        return handles.size();
    }

    // Generate the next handle.
    public final long insert(T obj) {
        long handle = nextHandle.getAndAdd(1L);
        // ConcurrentHashMap rejects null values, so insert(null) throws NullPointerException after
        // a handle number has already been used up.
        handles.put(handle, obj);
        return handle;
    }

    public final T get(long handle) {
        T obj = handles.get(handle);
        if (obj == null) {
            throw new InternalException("UniffiHandleMap.get: Invalid handle");
        }
        return obj;
    }

    public final T remove(long handle) {
        T obj = handles.remove(handle);
        if (obj == null) {
            throw new InternalException("UniffiHandleMap: Invalid handle");
        }
        return obj;
    }
}
