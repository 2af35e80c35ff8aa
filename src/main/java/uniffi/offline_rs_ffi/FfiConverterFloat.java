/*
 * Reads and writes a Float as four bytes in the buffer's byte order, writing 0.0f for null. The
 * FFI type is also Float, so lift and lower return their argument unchanged.
 */
package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;

public enum FfiConverterFloat implements FfiConverter<Float, Float> {
    INSTANCE;

    @Override
    public final Float read(ByteBuffer buf) {
        return buf.getFloat();
    }

    @Override
    public final void write(Float value, ByteBuffer buf) {
        buf.putFloat(value != null ? value : 0.0f);
    }

    @Override
    public final int allocationSize(Float value) {
        return 4;
    }

    @Override
    public final Float lift(Float v) {
        return v;
    }

    @Override
    public final Float lower(Float v) {
        return v;
    }

}
