/*
 * Converts RecceRootViewOfflineCallback values to 8-byte long handles: lower registers the
 * callback in handleMap and returns the resulting long, and lift wraps an incoming long in a new
 * RecceRootViewOfflineCallbackImpl.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeRecceRootViewOfflineCallback {
    INSTANCE;

    /**
     * There is one map for the single INSTANCE, shared by every lower call.
     */
    public final UniffiHandleMap<RecceRootViewOfflineCallback> handleMap = new UniffiHandleMap<>();
    
    public final long lower(RecceRootViewOfflineCallback value) {
        return handleMap.insert(value);
    }

    public final RecceRootViewOfflineCallback lift(long value) {
        return new RecceRootViewOfflineCallbackImpl(value);
    }

    public final RecceRootViewOfflineCallback read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(RecceRootViewOfflineCallback value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(RecceRootViewOfflineCallback value) {
        return 8;
    }

}
