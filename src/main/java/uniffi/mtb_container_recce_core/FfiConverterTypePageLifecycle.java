/*
 * Moves PageLifecycle objects across as 8-byte longs: lower sends value.cloneHandle(), and lift
 * builds a new PageLifecycle around the received long.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypePageLifecycle {
    INSTANCE;

    public final long lower(PageLifecycle value) {
        return value.cloneHandle();
    }

    public final PageLifecycle lift(long value) {
        return new PageLifecycle(value);
    }

    public final PageLifecycle read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(PageLifecycle value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    /**
     * Fixed at 8, the width of the long.
     */
    public final int allocationSize(PageLifecycle value) {
        return 8;
    }

}
