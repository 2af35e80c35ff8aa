/*
 * Moves LoadingView2 objects across as 8-byte longs: lower sends value.cloneHandle(), and lift
 * builds a new LoadingView2 around the received long.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeLoadingView {
    INSTANCE;

    public final long lower(LoadingView2 value) {
        return value.cloneHandle();
    }

    public final LoadingView2 lift(long value) {
        return new LoadingView2(value);
    }

    public final LoadingView2 read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(LoadingView2 value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    /**
     * Fixed at 8 bytes for the long handle.
     */
    public final int allocationSize(LoadingView2 value) {
        return 8;
    }

}
