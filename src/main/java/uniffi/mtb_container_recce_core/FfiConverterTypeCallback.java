/*
 * Passes callback objects across as eight-byte handles: lower stores the Releasable in the shared
 * handleMap and returns its handle, while lift wraps an incoming handle in a CallbackImpl.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeCallback {
    INSTANCE;

    public final UniffiHandleMap<Releasable> handleMap = new UniffiHandleMap<>();

    public long lower(Releasable value) {
        return handleMap.insert(value);
    }

    public Releasable lift(long n) {
        return new CallbackImpl(n);
    }

    public Releasable read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public int allocationSize(Releasable value) {
        return 8;
    }

    public void write(Releasable value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

}
