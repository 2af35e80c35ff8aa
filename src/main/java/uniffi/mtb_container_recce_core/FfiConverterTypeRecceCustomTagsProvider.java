/*
 * Moves RecceCustomTagsProvider objects across as 8-byte longs: lower sends value.cloneHandle(),
 * lift constructs a new RecceCustomTagsProvider from the long, and read and write carry that long
 * through a ByteBuffer.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeRecceCustomTagsProvider {
    INSTANCE;

    public final long lower(RecceCustomTagsProvider value) {
        return value.cloneHandle();
    }

    public final RecceCustomTagsProvider lift(long value) {
        return new RecceCustomTagsProvider(value);
    }

    public final RecceCustomTagsProvider read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(RecceCustomTagsProvider value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(RecceCustomTagsProvider value) {
        return 8;
    }

}
