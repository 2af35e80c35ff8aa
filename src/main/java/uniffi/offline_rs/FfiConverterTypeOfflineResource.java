/*
 * Serializes an OfflineRequest record field by field: three strings, an OfflineSource as a 4-byte
 * int, then a final string. lower sizes its array with allocationSize, and lift rejects an array
 * with bytes left after one record.
 */
package uniffi.offline_rs;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineResource {
  INSTANCE;

  public final OfflineRequest lift(byte[] byteArr) {
    ByteBuffer buf = ByteBuffer.wrap(byteArr);
    OfflineRequest ret = read(buf);
    if (buf.hasRemaining()) {
      throw new RuntimeException(
          "junk remaining in buffer after lifting, something is very wrong!!");
    }
    return ret;
  }

  public final byte[] lower(OfflineRequest value) {
    final ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
    buf.order(ByteOrder.BIG_ENDIAN);
    write(value, buf);
    byte[] byteArr = new byte[buf.position()];

    ((Buffer) buf).flip();
    buf.get(byteArr);

    return byteArr;
  }

  /**
   * Sum of the five field sizes; lower allocates exactly this, so it must match what write emits
   * or write overflows the buffer.
   */
  public final int allocationSize(OfflineRequest value) {
    return FfiConverterString.INSTANCE.allocationSize(value.getName())
        + FfiConverterString.INSTANCE.allocationSize(value.getPath())
        + FfiConverterString.INSTANCE.allocationSize(value.getChecksum())
        + FfiConverterTypeOfflineSource.INSTANCE.allocationSize(value.getSource())
        + FfiConverterString.INSTANCE.allocationSize(value.getLabel());
  }

  /**
   * Java evaluates arguments left to right, so fields are consumed in write's order: name, path,
   * checksum, source, label.
   */
  public final OfflineRequest read(ByteBuffer buf) {
    return new OfflineRequest(
        FfiConverterString.INSTANCE.read(buf),
        FfiConverterString.INSTANCE.read(buf),
        FfiConverterString.INSTANCE.read(buf),
        FfiConverterTypeOfflineSource.INSTANCE.read(buf),
        FfiConverterString.INSTANCE.read(buf));
  }

  public final void write(OfflineRequest value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getName(), buf);
    FfiConverterString.INSTANCE.write(value.getPath(), buf);
    FfiConverterString.INSTANCE.write(value.getChecksum(), buf);
    FfiConverterTypeOfflineSource.INSTANCE.write(value.getSource(), buf);
    FfiConverterString.INSTANCE.write(value.getLabel(), buf);
  }
}
