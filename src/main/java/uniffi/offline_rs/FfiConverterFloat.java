/*
 * Passes Float values through unchanged for direct calls, and reads or writes them as four-byte
 * IEEE floats in the buffer's byte order.
 */
package uniffi.offline_rs;

import java.nio.ByteBuffer;

public enum FfiConverterFloat implements FfiConverter<Float, Float> {
    INSTANCE;

    @Override
    public Float lift(Float value) {
        return value;
    }

    @Override
    public Float read(ByteBuffer buffer) {
        return buffer.getFloat();
    }

    @Override
    public Float lower(Float value) {
        return value;
    }

    @Override
    public void write(Float value, ByteBuffer buffer) {
        // Null is written as 0.0.
        buffer.putFloat(value == null ? 0.0F : value);
    }

    @Override
    public int allocationSize(Float value) {
        return 4;
    }
}
