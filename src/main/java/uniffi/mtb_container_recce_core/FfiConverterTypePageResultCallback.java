/*
 * Moves PageResultCallback objects as 8-byte longs: lower sends value.cloneHandle(), and lift
 * wraps a received long in a new PageResultCallback. read and write add the step through the
 * buffer.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypePageResultCallback {
    INSTANCE;

    public final long lower(PageResultCallback value) {
        return value.cloneHandle();
    }

    public final PageResultCallback lift(long value) {
        return new PageResultCallback(value);
    }

    public final PageResultCallback read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(PageResultCallback value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(PageResultCallback value) {
        return 8;
    }

}
