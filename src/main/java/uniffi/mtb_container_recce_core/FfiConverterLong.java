/*
 * Passes Long values through unchanged for lift and lower, and reads or writes each as an
 * eight-byte long in the buffer's order, with write storing null as 0L.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterLong implements FfiConverter<Long, Long> {
    INSTANCE;

    @Override
    public Long lift(Long value) {
        return value;
    }

    @Override
    public Long read(ByteBuffer buf) {
        return buf.getLong();
    }

    @Override
    public Long lower(Long value) {
        return value;
    }

    @Override
    public void write(Long value, ByteBuffer buf) {
        buf.putLong(value == null ? 0L : value);
    }

    @Override
    public int allocationSize(Long value) {
        return 8;
    }

}
