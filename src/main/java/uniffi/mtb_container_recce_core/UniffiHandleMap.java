/*
 * Stores objects in a concurrent map under long handles drawn from an atomic counter starting at
 * 0, so concurrent inserts get distinct keys. get throws InternalException for a handle with no
 * entry. remove does the same, so removing a handle twice fails the second time.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class UniffiHandleMap<T> {
  private final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();
  private final AtomicLong counter = new AtomicLong(0);
  private int size() {
    return map.size();
  }

  public final long insert(T obj) {
    var handle = counter.getAndAdd(1);
    map.put(handle, obj);
    return handle;
  }
  public final T get(long handle) {
    var obj = map.get(handle);
    if (obj == null) {
      throw new InternalException("UniffiHandleMap.get: Invalid handle");
    } else {
      return obj;
    }
  }
  public final T remove(long handle) {
    var obj = map.remove(handle);
    if (obj == null) {
      throw new InternalException("UniffiHandleMap: Invalid handle");
    } else {
      return obj;
    }
  }
}
