/*
 * Encodes OfflineRequestMode as a 4-byte big-endian int holding the ordinal plus one. read and
 * write work on a shared buffer; lower and lift build or consume a standalone array, and lift
 * demands that the array holds exactly one value.
 */
package uniffi.offline_rs;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineRequestMode {
  INSTANCE;

  public final OfflineRequestMode lift(byte[] byteArr) {
    ByteBuffer buf = ByteBuffer.wrap(byteArr);
    OfflineRequestMode ret = read(buf);
    if (buf.hasRemaining()) {
      throw new RuntimeException(
          "junk remaining in buffer after lifting, something is very wrong!!");
    }
    return ret;
  }

  public final byte[] lower(OfflineRequestMode value) {
    final ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
    buf.order(ByteOrder.BIG_ENDIAN);
    write(value, buf);
    // After write, position equals the bytes produced; the flip below rewinds so get copies just
    // those. Calling flip through Buffer binds to the method every runtime has, not a ByteBuffer
    // override.
    byte[] byteArr = new byte[buf.position()];

    ((Buffer) buf).flip();
    buf.get(byteArr);

    return byteArr;
  }

  public final OfflineRequestMode read(ByteBuffer buf) {
    try {
      // Example: 2 selects index 1, CACHE_ONLY. A 0 or a 3 falls outside values() and becomes a
      // RuntimeException; fewer than 4 bytes raise BufferUnderflowException, which this catch does
      // not cover.
      return OfflineRequestMode.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      throw new RuntimeException("invalid enum value, something is very wrong!!", e);
    }
  }

  public final void write(OfflineRequestMode value, ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }

  public final int allocationSize(OfflineRequestMode value) {
    return 4;
  }
}
