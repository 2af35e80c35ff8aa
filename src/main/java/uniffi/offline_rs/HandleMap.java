/*
 * Maps longs to objects so that an object can be referred to by number. Handles come from an
 * atomic counter and the map is concurrent, so concurrent inserts get distinct keys. get and
 * remove throw InternalException for an unknown handle instead of returning null.
 */
package uniffi.offline_rs;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class HandleMap<T> {
    private final ConcurrentHashMap<Long, T> map =
            new ConcurrentHashMap<Long, T>();
    private final AtomicLong counter = new AtomicLong(0L);

    private int size() {
        return map.size();
    }

    public final long insert(T obj) {
        // getAndAdd returns the value before the increment, so the first handle is 0 and the next
        // is 1; a removed handle is not issued again.
        long handle = counter.getAndAdd(1L);
        map.put(handle, obj);
        return handle;
    }

    public final T get(long handle) {
        T obj = map.get(handle);
        if(obj == null) {
            throw new InternalException("UniffiHandleMap.get: Invalid handle");
        }
        return obj;
    }

    public final T remove(long handle) {
        T obj = map.remove(handle);
        if(obj == null) {
            throw new InternalException("UniffiHandleMap: Invalid handle");
        }
        return obj;
    }

}
