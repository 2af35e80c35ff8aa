/*
 * Converts booleans to and from one byte: true is 1, false is 0, and any nonzero byte lifts to
 * true.
 */
package uniffi.rmp_recce;

import java.nio.ByteBuffer;

public enum FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
  INSTANCE;

  @Override
  public Boolean lift(Byte value) {
    return value != 0;
  }

  @Override
  public Boolean read(ByteBuffer buf) {
    return lift(buf.get());
  }

  @Override
  public Byte lower(Boolean value) {
    return value ? (byte) 1 : (byte) 0;
  }

  @Override
  public void write(Boolean value, ByteBuffer buf) {
    // A null value is written as false, so every write takes the single byte allocationSize
    // reports.
    buf.put(lower(value == null ? Boolean.FALSE : value));
  }

  @Override
  public int allocationSize(Boolean value) {
    return 1;
  }
}
