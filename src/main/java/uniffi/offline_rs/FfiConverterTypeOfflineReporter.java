/*
 * Carries OfflineReporter objects across the native boundary as 8-byte handles. lower stores them
 * in handleMap, and lift wraps a handle in a new OfflineReporterImpl.
 */
package uniffi.offline_rs;

import java.nio.ByteBuffer;

public enum FfiConverterTypeOfflineReporter {
  INSTANCE;

  public final HandleMap<OfflineReporter> handleMap = new HandleMap<>();

  public final long lower(OfflineReporter value) {
    return handleMap.insert(value);
  }

  public final OfflineReporter lift(long handle) {
    return new OfflineReporterImpl(handle);
  }

  public final OfflineReporter read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  public final void write(OfflineReporter value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }

  /**
   * Always 8, the width of the long that write puts.
   */
  public final int allocationSize(OfflineReporter value) {
    return 8;
  }
}
