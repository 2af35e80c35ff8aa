/*
 * Carries OfflineLoaderCreator objects across the native boundary as 8-byte handles. lower stores
 * the object in handleMap and returns the handle; lift wraps an incoming handle in a new
 * OfflineLoaderCreatorImpl. read and write move that handle as one long.
 */
package uniffi.offline_rs;

import java.nio.ByteBuffer;

public enum FfiConverterTypeOfflineLoaderCreator {
  INSTANCE;

  /**
   * The callback class for create_offline_instance_ffi looks objects up in this same map by the
   * handle lower returned.
   */
  public final HandleMap<OfflineLoaderCreator> handleMap = new HandleMap<>();

  public final long lower(OfflineLoaderCreator value) {
    return handleMap.insert(value);
  }

  public final OfflineLoaderCreator lift(long handle) {
    return new OfflineLoaderCreatorImpl(handle);
  }

  public final OfflineLoaderCreator read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  public final void write(OfflineLoaderCreator value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }

  public final int allocationSize(OfflineLoaderCreator value) {
    return 8;
  }
}
