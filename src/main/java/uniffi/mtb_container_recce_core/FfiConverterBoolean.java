/*
 * Converts between Java Boolean and one byte: any nonzero byte lifts to true, and write stores 1
 * for true and 0 for both false and null, so every value takes exactly one byte.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
    INSTANCE;

    @Override
    public Boolean lift(Byte value) {
        return value.byteValue() != 0;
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
        buf.put(lower(value == null ? Boolean.FALSE : value));
    }

    @Override
    public int allocationSize(Boolean value) {
        return 1;
    }
}
