/*
 * Converts RecceConfig values to 8-byte long handles: lower registers the value in handleMap and
 * returns the resulting long, and lift wraps an incoming long in a new RecceConfigImpl.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeRecceConfig {
    INSTANCE;

    public final UniffiHandleMap<RecceConfig> handleMap = new UniffiHandleMap<>();
    
    public final long lower(RecceConfig value) {
        return handleMap.insert(value);
    }

    public final RecceConfig lift(long value) {
        return new RecceConfigImpl(value);
    }

    public final RecceConfig read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(RecceConfig value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(RecceConfig value) {
        return 8;
    }

}
