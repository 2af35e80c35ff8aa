/*
 * Passes RecceConfig objects across the boundary as 8-byte handles. Lowering stores the object in
 * handleMap and sends the returned handle. Lifting wraps a received handle in a new
 * RecceConfigImpl. read and write move these handles as longs.
 */
package uniffi.rmp_recce;

import java.nio.ByteBuffer;

public enum FfiConverterTypeRecceConfig {
  INSTANCE;

  public final UniffiHandleMap<RecceConfig> handleMap = new UniffiHandleMap<RecceConfig>();


  public long lower(RecceConfig v) {
    return handleMap.insert(v);
  }

  public RecceConfig lift(long n) {
    return new RecceConfigImpl(n);
  }


  public RecceConfig read(ByteBuffer buf) {
    try {
      return lift(buf.getLong());
    } catch (Throwable err) {
      throw err;
    }
  }

  public void write(RecceConfig value, ByteBuffer buf) {
    try {
      buf.putLong(lower(value));
    } catch (Throwable err) {
      throw err;
    }
  }

  public int allocationSize(RecceConfig value) {
    try {
      return 8;
    } catch (Throwable err) {
      throw err;
    }
  }


}
