/*
 * Converts Long values: lift and lower pass them through unchanged, while read and write move 8
 * bytes in the buffer's byte order.
 */
package uniffi.mtb_container_recce_ffi;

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
    public int allocationSize(Long value) {
        return 8;
    }

    @Override
    public void write(Long value, ByteBuffer buf) {
        // A null value is written as 0, so the 8 bytes reported by allocationSize are always
        // filled.
        buf.putLong(value == null ? 0L : value);
    }
}
