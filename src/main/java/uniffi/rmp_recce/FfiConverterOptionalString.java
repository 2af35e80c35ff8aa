/*
 * Serializes an optional string as a tag byte, 0 for empty, or 1 followed by the string's
 * length-prefixed UTF-8 from FfiConverterString. lower sizes a buffer for the worst case, writes,
 * then copies out only the bytes written. lift reads one value and requires that the buffer be
 * fully consumed.
 */
package uniffi.rmp_recce;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalString {
  INSTANCE;

  public SimpleOptional<String> lift(byte[] buf) {
    var bbuf = ByteBuffer.wrap(buf);
    var item = read(bbuf);

    if (bbuf.hasRemaining()) {
      throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
    }

    return item;
  }

  public byte[] lower(SimpleOptional<String> value) {
    var buf = ByteBuffer.allocate(allocationSize(value));
    buf.order(ByteOrder.BIG_ENDIAN);

    write(value, buf);

    // Example: "hi" reserves 1 + 2*3 + 4 = 11 bytes but writes 1 + 4 + 2 = 7, so only position()
    // bytes are copied.
    var rbuf = new byte[buf.position()];
    ((Buffer) buf).flip();
    buf.get(rbuf);

    return rbuf;
  }

  public SimpleOptional<String> read(ByteBuffer buf) {
    var discriminant = buf.get();
    // Any nonzero tag is read as present, not only 1.
    if (discriminant == (byte) 0) return SimpleOptional.empty();
    else {
      return SimpleOptional.of(FfiConverterString.INSTANCE.read(buf));
    }
  }

  public int allocationSize(SimpleOptional<String> value) {
    if (value.isEmpty()) return 1;

    var size = 1;
    size += FfiConverterString.INSTANCE.allocationSize(value.get());

    return size;
  }

  public void write(SimpleOptional<String> value, ByteBuffer buf) {
    if (value.isEmpty()) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      FfiConverterString.INSTANCE.write(value.get(), buf);
    }
  }
}
