/*
 * Moves RecceRootViewOfflineLoaderImpl objects across as 8-byte longs: lower sends
 * value.cloneHandle(), lift constructs a new RecceRootViewOfflineLoaderImpl from the long, and
 * read and write carry that long through a ByteBuffer.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeRecceRootViewOfflineLoader {
    INSTANCE;

    public final long lower(RecceRootViewOfflineLoaderImpl value) {
        return value.cloneHandle();
    }

    public final RecceRootViewOfflineLoaderImpl lift(long value) {
        return new RecceRootViewOfflineLoaderImpl(value);
    }

    public final RecceRootViewOfflineLoaderImpl read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(RecceRootViewOfflineLoaderImpl value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(RecceRootViewOfflineLoaderImpl value) {
        return 8;
    }

}
