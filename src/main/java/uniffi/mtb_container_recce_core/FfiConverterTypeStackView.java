/*
 * Passes StackViewImpl objects to native code as an 8-byte handle: lower takes cloneHandle's
 * value, lift wraps a received handle in a new StackViewImpl, and read and write move it through a
 * buffer.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeStackView {
    INSTANCE;

    public final long lower(StackViewImpl value) {
        return value.cloneHandle();
    }

    public final StackViewImpl lift(long value) {
        return new StackViewImpl(value);
    }

    public final StackViewImpl read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(StackViewImpl value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public final int allocationSize(StackViewImpl value) {
        return Long.BYTES;
    }
}
