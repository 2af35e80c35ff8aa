/*
 * Converts ErrorInfo2 values to and from 8-byte long handles: lowering registers the value in
 * handleMap, and lifting wraps a received long in a new ErrorInfoImpl.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public enum FfiConverterTypeErrorInfo {
    INSTANCE;

    public final UniffiHandleMap<ErrorInfo2> handleMap = new UniffiHandleMap<>();
    
    public final long lower(ErrorInfo2 value) {
        return handleMap.insert(value);
    }

    public final ErrorInfo2 lift(long value) {
        return new ErrorInfoImpl(value);
    }

    public final ErrorInfo2 read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public final void write(ErrorInfo2 value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    /**
     * Always 8, the width of the long handle that write puts.
     */
    public final int allocationSize(ErrorInfo2 value) {
        return 8;
    }

}
