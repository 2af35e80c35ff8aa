/*
 * Passes Integer values through unchanged for lift and lower, and reads or writes each as a
 * four-byte int in the buffer's byte order, with write turning null into 0.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterInteger implements FfiConverter<Integer, Integer> {
    INSTANCE;

    @Override
    public Integer lift(Integer value) {
        return value;
    }

    @Override
    public Integer read(ByteBuffer buf) {
        return buf.getInt();
    }

    @Override
    public Integer lower(Integer value) {
        return value;
    }

    @Override
    public void write(Integer value, ByteBuffer buf) {
        buf.putInt(value == null ? 0 : value);
    }

    @Override
    public int allocationSize(Integer value) {
        return 4;
    }

}
