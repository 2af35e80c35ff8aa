/*
 * Encodes OfflineSource as a 4-byte big-endian int holding the ordinal plus one. lift and lower
 * wrap read and write for standalone arrays, and lift rejects trailing bytes.
 */
package uniffi.offline_rs;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineSource {
  INSTANCE;

  public final OfflineSource lift(byte[] byteArr) {
    ByteBuffer buf = ByteBuffer.wrap(byteArr);
    OfflineSource ret = read(buf);
    if (buf.hasRemaining()) {
      throw new RuntimeException(
          "junk remaining in buffer after lifting, something is very wrong!!");
    }
    return ret;
  }

  public final byte[] lower(OfflineSource value) {
    final ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
    buf.order(ByteOrder.BIG_ENDIAN);
    write(value, buf);
    byte[] byteArr = new byte[buf.position()];

    ((Buffer) buf).flip();
    buf.get(byteArr);

    return byteArr;
  }

  public final OfflineSource read(ByteBuffer buf) {
    try {
      // Example: DEBUG has ordinal 3 and is written as 4; reading 4 returns index 3. A 0 or a 5 is
      // out of range and becomes a RuntimeException.
      return OfflineSource.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      throw new RuntimeException("invalid enum value, something is very wrong!!", e);
    }
  }

  public final void write(OfflineSource value, ByteBuffer buf) {
    // Reordering the constants in OfflineSource would change every wire value.
    buf.putInt(value.ordinal() + 1);
  }

  public final int allocationSize(OfflineSource value) {
    return 4;
  }
}
