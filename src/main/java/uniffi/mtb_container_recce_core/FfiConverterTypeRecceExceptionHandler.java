/*
 * Moves RecceExceptionHandler2 objects across as 8-byte longs: lower sends value.cloneHandle(),
 * lift constructs a new RecceExceptionHandler2 from the long, and read and write carry it through
 * a ByteBuffer.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeRecceExceptionHandler {
    INSTANCE;

    public final long lower(RecceExceptionHandler2 value) {
        return value.cloneHandle();
    }

    public final RecceExceptionHandler2 lift(long value) {
        return new RecceExceptionHandler2(value);
    }

    public final RecceExceptionHandler2 read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(RecceExceptionHandler2 value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(RecceExceptionHandler2 value) {
        return 8;
    }

}
