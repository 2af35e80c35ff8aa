/*
 * Encodes Region as a 4-byte big-endian int holding the ordinal plus one. lift and lower use read
 * and write on a standalone array, and lift rejects trailing bytes.
 */
package uniffi.offline_rs;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeRegion {
  INSTANCE;

  public final Region lift(byte[] byteArr) {
    ByteBuffer buf = ByteBuffer.wrap(byteArr);
    Region ret = read(buf);
    if (buf.hasRemaining()) {
      throw new RuntimeException(
          "junk remaining in buffer after lifting, something is very wrong!!");
    }
    return ret;
  }

  public final byte[] lower(Region value) {
    final ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
    buf.order(ByteOrder.BIG_ENDIAN);
    write(value, buf);
    byte[] byteArr = new byte[buf.position()];

    ((Buffer) buf).flip();
    buf.get(byteArr);

    return byteArr;
  }

  public final Region read(ByteBuffer buf) {
    try {
      // HK arrives as 1 and SA as 2; 0 gives index -1, and 3 gives index 2, so both become the
      // RuntimeException below.
      return Region.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      throw new RuntimeException("invalid enum value, something is very wrong!!", e);
    }
  }

  public final void write(Region value, ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }

  public final int allocationSize(Region value) {
    return 4;
  }
}
