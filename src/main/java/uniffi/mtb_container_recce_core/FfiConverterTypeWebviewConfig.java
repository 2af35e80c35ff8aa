/*
 * Moves WebviewConfig objects across the native boundary as an 8-byte handle: lower uses
 * cloneHandle, lift builds a new WebviewConfig around a received handle, and read and write use 8
 * buffer bytes.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeWebviewConfig {
    INSTANCE;

    public final long lower(WebviewConfig value) {
        return value.cloneHandle();
    }

    public final WebviewConfig lift(long value) {
        return new WebviewConfig(value);
    }

    public final WebviewConfig read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(WebviewConfig value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(WebviewConfig value) {
        return Long.BYTES;
    }
}
