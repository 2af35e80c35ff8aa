/*
 * Converts LoadingViewPropertyShowChangeListener values to 8-byte long handles: lower registers
 * the listener in handleMap and returns the resulting long, and lift wraps an incoming long in a
 * new LoadingViewPropertyShowChangeListenerImpl.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeLoadingViewPropertyShowChangeListener {
    INSTANCE;

    /**
     * There is one map for the single INSTANCE, shared by every lower call.
     */
    public final UniffiHandleMap<LoadingViewPropertyShowChangeListener> handleMap = new UniffiHandleMap<>();
    
    public final long lower(LoadingViewPropertyShowChangeListener value) {
        return handleMap.insert(value);
    }

    public final LoadingViewPropertyShowChangeListener lift(long value) {
        return new LoadingViewPropertyShowChangeListenerImpl(value);
    }

    public final LoadingViewPropertyShowChangeListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(LoadingViewPropertyShowChangeListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(LoadingViewPropertyShowChangeListener value) {
        return 8;
    }

}
