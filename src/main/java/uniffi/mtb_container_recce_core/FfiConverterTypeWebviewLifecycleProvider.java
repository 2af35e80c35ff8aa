/*
 * Sends Java WebviewLifecycleProvider objects to native code by storing them in handleMap and
 * passing the 8-byte key that insert returns.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeWebviewLifecycleProvider {
    INSTANCE;

    public final UniffiHandleMap<WebviewLifecycleProvider> handleMap = new UniffiHandleMap<>();

    public final long lower(WebviewLifecycleProvider value) {
        return handleMap.insert(value);
    }

    /**
     * Lifting wraps the handle in WebviewLifecycleProviderImpl without consulting handleMap, so
     * the result is not the object that was lowered.
     */
    public final WebviewLifecycleProvider lift(long value) {
        return new WebviewLifecycleProviderImpl(value);
    }

    public final WebviewLifecycleProvider read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(WebviewLifecycleProvider value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(WebviewLifecycleProvider value) {
        return Long.BYTES;
    }
}
