/*
 * Moves RecceRootView2 objects across as 8-byte longs: lower sends value.cloneHandle(), and lift
 * builds a new RecceRootView2 around the received long.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeRecceRootView {
    INSTANCE;

    public final long lower(RecceRootView2 value) {
        return value.cloneHandle();
    }

    public final RecceRootView2 lift(long value) {
        return new RecceRootView2(value);
    }

    public final RecceRootView2 read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(RecceRootView2 value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    /**
     * Fixed at 8, the width of the long.
     */
    public final int allocationSize(RecceRootView2 value) {
        return 8;
    }

}
