package uniffi.rmp_recce;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

// Handle map is a way we can use opaque numeric handles rather than reference pointers
// for object references.
final class UniffiHandleMap<T> {
  private final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();
  private final AtomicLong counter = new AtomicLong(0);

  private int size() {
    return map.size();
  }

  public final long insert(T obj) {
    // Handles start at 0 and only grow, so concurrent inserts get distinct values and removed
    // handles are not reused.
    long handle = this.counter.getAndAdd(1L);
    this.map.put(handle, obj);
    return handle;
  }

  public final T get(long handle) {
    T obj = this.map.get(handle);
    if (obj == null) throw new InternalException("UniffiHandleMap.get: Invalid handle");
    return obj;
  }

  public final T remove(long handle) {
    // Removing the same handle twice throws, because the map no longer holds it.
    T obj = this.map.remove(handle);
    if (obj == null) throw new InternalException("UniffiHandleMap: Invalid handle");
    return obj;
  }
}
