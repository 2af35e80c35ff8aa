/*
 * Moves Webview objects across the native boundary as an 8-byte handle: lower uses cloneHandle,
 * lift wraps a handle in a new Webview.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeWebview {
    INSTANCE;

    public final long lower(Webview value) {
        return value.cloneHandle();
    }

    public final Webview lift(long value) {
        return new Webview(value);
    }

    public final Webview read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(Webview value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(Webview value) {
        return Long.BYTES;
    }
}
