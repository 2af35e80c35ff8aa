/*
 * Moves RecceContextCompat objects across as 8-byte longs: lower sends value.cloneHandle(), lift
 * constructs a new RecceContextCompat from the long, and read and write pass that long through a
 * ByteBuffer.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeRecceContextCompat {
    INSTANCE;

    public final long lower(RecceContextCompat value) {
        return value.cloneHandle();
    }

    public final RecceContextCompat lift(long value) {
        return new RecceContextCompat(value);
    }

    public final RecceContextCompat read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(RecceContextCompat value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(RecceContextCompat value) {
        return 8;
    }

}
