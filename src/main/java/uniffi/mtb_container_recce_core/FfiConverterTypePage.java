/*
 * Converts Page2 values to 8-byte long handles: lower registers the value in handleMap and returns
 * the long it gives, and lift wraps an incoming long in a new PageImpl.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypePage {
    INSTANCE;

    public final UniffiHandleMap<Page2> handleMap = new UniffiHandleMap<>();
    
    public final long lower(Page2 value) {
        return handleMap.insert(value);
    }

    public final Page2 lift(long value) {
        return new PageImpl(value);
    }

    public final Page2 read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(Page2 value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(Page2 value) {
        return 8;
    }

}
