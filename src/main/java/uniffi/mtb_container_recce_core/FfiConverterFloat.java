/*
 * Passes Float values through unchanged for lift and lower, and reads or writes each as four bytes
 * in the buffer's byte order, with write storing null as 0.0f.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterFloat implements FfiConverter<Float, Float> {
    INSTANCE;

    @Override
    public Float lift(Float value) {
        return value;
    }

    @Override
    public Float read(ByteBuffer buf) {
        return buf.getFloat();
    }

    @Override
    public Float lower(Float value) {
        return value;
    }

    @Override
    public void write(Float value, ByteBuffer buf) {
        buf.putFloat(value == null ? 0.0f : value);
    }

    @Override
    public int allocationSize(Float value) {
        return 4;
    }

}
