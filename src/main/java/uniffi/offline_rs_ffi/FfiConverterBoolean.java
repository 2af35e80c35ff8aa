/*
 * Converts a Boolean to and from a single byte: any nonzero byte lifts to true, and lowering
 * yields 1 or 0. write maps null to false, so it always emits exactly the one byte that
 * allocationSize reports.
 */
package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;

public enum FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
    INSTANCE;

    @Override
    public final Boolean lift(Byte value) {
        return value.byteValue() != (byte)0;
    }

    @Override
    public final Boolean read(ByteBuffer buf) {
        return lift(buf.get());
    }

    @Override
    public final Byte lower(Boolean value) {
        return value ? (byte)1 : (byte)0;
    }

    @Override
    public final void write(Boolean value, ByteBuffer buf) {
        buf.put(lower(value != null ? value : false));
    }

    @Override
    public final int allocationSize(Boolean value) {
        return 1;
    }
}
