/*
 * Converts RecceRootViewInterface values to 8-byte long handles: lower registers the value in
 * handleMap and returns the resulting long, and lift wraps an incoming long in a new
 * RecceRootViewInterfaceImpl.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeRecceRootViewInterface {
    INSTANCE;

    /**
     * There is one map for the single INSTANCE, shared by all lower calls.
     */
    public final UniffiHandleMap<RecceRootViewInterface> handleMap = new UniffiHandleMap<>();
    
    public final long lower(RecceRootViewInterface value) {
        return handleMap.insert(value);
    }

    public final RecceRootViewInterface lift(long value) {
        return new RecceRootViewInterfaceImpl(value);
    }

    public final RecceRootViewInterface read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(RecceRootViewInterface value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(RecceRootViewInterface value) {
        return 8;
    }

}
