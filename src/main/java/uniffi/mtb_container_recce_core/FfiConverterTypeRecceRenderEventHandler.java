/*
 * Moves RecceRenderEventHandler objects across as 8-byte longs: lower sends value.cloneHandle(),
 * lift constructs a new RecceRenderEventHandler from the long, and read and write carry that long
 * through a ByteBuffer.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeRecceRenderEventHandler {
    INSTANCE;

    public final long lower(RecceRenderEventHandler value) {
        return value.cloneHandle();
    }

    public final RecceRenderEventHandler lift(long value) {
        return new RecceRenderEventHandler(value);
    }

    public final RecceRenderEventHandler read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(RecceRenderEventHandler value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(RecceRenderEventHandler value) {
        return 8;
    }

}
