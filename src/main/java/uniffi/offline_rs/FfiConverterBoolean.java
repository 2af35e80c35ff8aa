/*
 * Converts Boolean values to and from a single byte: any nonzero byte reads as true, and writes
 * use 1 or 0.
 */
package uniffi.offline_rs;

import java.nio.ByteBuffer;

public enum FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
    INSTANCE;

    @Override
    public Boolean lift(Byte value) {
        return (value.byteValue() != (byte)0);
    }

    @Override
    public Boolean read(ByteBuffer buffer) {
        return lift(buffer.get());
    }

    @Override
    public Byte lower(Boolean value) {
        return (value
                ? (byte)1
                : (byte)0);
    }

    @Override
    public void write(Boolean value, ByteBuffer buffer) {
        // A null value is written as false (byte 0) instead of failing.
        buffer.put(lower(value == null ? Boolean.FALSE : value));
    }

    @Override
    public int allocationSize(Boolean value) {
        return 1;
    }
}
