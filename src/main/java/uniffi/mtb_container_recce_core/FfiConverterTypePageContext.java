/*
 * Converts PageContext values to 8-byte long handles: lower registers the context in handleMap and
 * returns the long it gives, and lift wraps a received long in a new PageContextImpl.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypePageContext {
    INSTANCE;

    public final UniffiHandleMap<PageContext> handleMap = new UniffiHandleMap<>();
    
    public final long lower(PageContext value) {
        return handleMap.insert(value);
    }

    public final PageContext lift(long value) {
        return new PageContextImpl(value);
    }

    public final PageContext read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(PageContext value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(PageContext value) {
        return 8;
    }

}
