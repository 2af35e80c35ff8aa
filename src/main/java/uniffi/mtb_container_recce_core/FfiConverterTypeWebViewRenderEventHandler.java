/*
 * Passes WebViewRenderEventHandler objects to native code as an 8-byte handle taken from
 * cloneHandle, and wraps handles coming back in new WebViewRenderEventHandler objects; read and
 * write move the handle through a ByteBuffer.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeWebViewRenderEventHandler {
    INSTANCE;

    public final long lower(WebViewRenderEventHandler value) {
        return value.cloneHandle();
    }

    public final WebViewRenderEventHandler lift(long value) {
        return new WebViewRenderEventHandler(value);
    }

    public final WebViewRenderEventHandler read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(WebViewRenderEventHandler value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(WebViewRenderEventHandler value) {
        return Long.BYTES;
    }
}
